// Stand-in for JPush's cn.jpush.android.api.CmdMessage (the push service's SDK, not served here):
// the result of a command the push service ran.
package cn.jpush.android.api;

public class CmdMessage {
    @Override
    public String toString() {
        return "CmdMessage{}";
    }
}
