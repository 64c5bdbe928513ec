// Stand-in for JPush's cn.jpush.android.api.NotificationMessage (the push service's SDK, not
// served here): a notification the push service delivered.
package cn.jpush.android.api;

public class NotificationMessage {
    /** The text of the notification. */
    public String notificationContent;

    @Override
    public String toString() {
        return "NotificationMessage{notificationContent='" + notificationContent + "'}";
    }
}
