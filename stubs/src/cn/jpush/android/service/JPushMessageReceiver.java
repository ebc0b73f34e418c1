/*
 * Stand-in for the JPush client's JPushMessageReceiver (see stubs/README): turns the push
 * service's broadcasts (tag and alias answers, custom messages) into the callbacks the app
 * overrides.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only tag, alias and custom-message broadcasts reach a callback in this stub, so
        // onCheckTagOperatorResult and onMobileNumberOperatorResult are never called, unlike the
        // real receiver, which reports tag-check and mobile-number results through them.
        String operation = intent.getStringExtra("operation");
        if (JPushInterface.OPERATION_TAG.equals(operation)) {
            onTagOperatorResult(context, new JPushMessage(intent));
        } else if (JPushInterface.OPERATION_ALIAS.equals(operation)) {
            onAliasOperatorResult(context, new JPushMessage(intent));
        } else if (JPushInterface.OPERATION_MESSAGE.equals(operation)) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra("message");
            onMessage(context, message);
        }
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
