/*
 * Handles callbacks from the push SDK's receiver. Results of tag, alias and mobile-number
 * operations go to the shared TagAliasOperatorHelper first and then to the base class. Custom
 * messages, arrived notifications and registration are rebroadcast as an Intent with the action
 * "com.dalrolix.yaqishi.register". The first two carry their text under the extra "msg". The
 * remaining callbacks only build a descriptive string and take no further action.
 */
package com.dalrolix.yaqishi.jpushpake;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 自定义接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    /**
     * The helper sees the result before the base receiver runs its default handling.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Follows the same order as the tag result: the helper runs first, then the superclass.
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        new StringBuilder().append("[onNotifyMessageOpened] ").append(message);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Reads the extra attached to the tapped notification action, and a null value ends the
        // method right away.
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            return;
        }
        if (!nActionExtra.equals("my_extra1") && !nActionExtra.equals("my_extra2")) {
            nActionExtra.equals("my_extra3");
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage message) {
        new StringBuilder().append("[onMessage] ").append(message);

        // Custom messages, notifications and registration all share this one action. Listeners
        // tell them apart only by the contents of "msg".
        Intent msgIntent = new Intent("com.dalrolix.yaqishi.register");
        // Sends the custom message's payload text rather than the whole message object.
        msgIntent.putExtra("msg", message.message);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        new StringBuilder().append("[onNotifyMessageArrived] ").append(message);

        new StringBuilder().append("[onMessage] ").append(message);

        Intent msgIntent = new Intent("com.dalrolix.yaqishi.register");
        // Arrived notifications send the shown notification text as "msg", not a custom payload.
        msgIntent.putExtra("msg", message.notificationContent);
        context.sendBroadcast(msgIntent);
    }
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        new StringBuilder().append("[onNotifyMessageDismiss] ").append(message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        new StringBuilder().append("[onRegister] ").append(registrationId);
        // No "msg" extra is added here, so a listener reading it gets null. The registration ID is
        // not included in the broadcast.
        Intent msgIntent = new Intent("com.dalrolix.yaqishi.register");
        context.sendBroadcast(msgIntent);

    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        new StringBuilder().append("[onConnected] ").append(isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        new StringBuilder().append("[onCommandResult] ").append(cmdMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // The base handling runs before the descriptive string is built.
        super.onNotificationSettingsCheck(context, isOn, source);
        new StringBuilder().append("[onNotificationSettingsCheck] isOn:").append(isOn).append(",source:").append(source);
    }

}
