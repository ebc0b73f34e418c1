package com.soldania.partner.Jpush;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Each callback passes the result to the JpushResultHandler singleton, or a custom message to
 * JpushPresenter, first and only then calls super. The app's handling therefore runs before the
 * base receiver's.
 */
public class JpushReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage message) {
        JpushResultHandler.getInstance().handleAliasResult(context, message);
        super.onAliasOperatorResult(context, message);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        JpushResultHandler.getInstance().handleCheckTagResult(context, message);
        super.onCheckTagOperatorResult(context, message);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        JpushResultHandler.getInstance().handleMobileNumberResult(context, message);
        super.onMobileNumberOperatorResult(context, message);
    }

    @Override
    public void onMessage(Context context, CustomMessage message) {
        new JpushPresenter().onTypedMessage(message.message);
        super.onMessage(context, message);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage message) {
        JpushResultHandler.getInstance().handleTagResult(context, message);
        super.onTagOperatorResult(context, message);
    }
}
