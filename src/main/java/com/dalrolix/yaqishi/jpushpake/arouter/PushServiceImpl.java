/*
 * Registers a routed init service that sets the push SDK's collection authorization, turns off
 * auto wakeup and debug mode, and then starts the SDK with the given context.
 */
package com.dalrolix.yaqishi.jpushpake.arouter;

import android.content.Context;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.arouter.InitService;

@Route(path = "/push/service")
public class PushServiceImpl implements InitService {
    @Override
    public void init(Context context) {
        // These settings are applied before JPushInterface.init so the SDK starts with them. Both
        // calls use the application instance, not the context passed in.
        JCollectionAuth.setAuth(MyApp.getInstance(), true);
        JCollectionAuth.enableAutoWakeup(MyApp.getInstance(), false);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
    }
}
