// Stand-in for JPush's cn.jpush.android.api.JPushMessage (the push service's SDK, not served
// here): the result of a tag / alias / mobile-number operation, as handed to a JPushMessageReceiver.
package cn.jpush.android.api;

public class JPushMessage {
    @Override
    public String toString() {
        return "JPushMessage{}";
    }
}
