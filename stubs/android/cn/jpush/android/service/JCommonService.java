// Stand-in for JPush's cn.jpush.android.service.JCommonService (the push service's SDK, not served
// here): the service an app subclasses to host the push connection. A plain stand-in: it binds to
// nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
