package com.dalrolix.yaqishi.jpushpake;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.dalrolix.yaqishi.utlis.MyLog;

/**
 * Receives the results of the push service's tag, alias and mobile-number operations from
 * PushMessageReceiver. The app starts no such operation, so a result is only logged.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    private static TagAliasOperatorHelper instance;

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    private TagAliasOperatorHelper() {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        MyLog.d(TAG, "tag operation: " + jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        MyLog.d(TAG, "tag check: " + jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        MyLog.d(TAG, "alias operation: " + jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        MyLog.d(TAG, "mobile number operation: " + jPushMessage);
    }
}
