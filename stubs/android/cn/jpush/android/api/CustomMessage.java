// Stand-in for JPush's cn.jpush.android.api.CustomMessage (the push service's SDK, not served
// here): a custom (pass-through) message the push service delivered.
package cn.jpush.android.api;

public class CustomMessage {
    /** The body of the message. */
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "'}";
    }
}
