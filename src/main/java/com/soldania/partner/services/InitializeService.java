/*
 * Runs the start-up steps in a fixed order: push init, then resumePush, then a one-time device id.
 */
package com.soldania.partner.services;

import android.content.Context;

import com.soldania.partner.Jpush.JpushManager;
import com.soldania.partner.Jpush.JpushUtils;
import com.soldania.partner.manager.SessionManager;

/**
 * Start-up work after Hawk is ready: starts push (and resumes it after a logout stopped it) and
 * stores the device id that login sends. It runs in App.onCreate itself, so nothing is started in
 * the background.
 */
public class InitializeService {

    public static void start(Context context) {
        // init runs before resumePush on every start.
        JpushManager.getInstance().init();
        JpushManager.getInstance().resumePush();
        // Only the first start stores an id. Later starts keep it, even after a logout, because
        // SessionManager.clear leaves it in place.
        if (SessionManager.getInstance().getDeviceId() == null) {
            // getUdid supplies the fallback value passed to getDeviceIdOrDefault.
            String deviceId = JpushUtils.getDeviceIdOrDefault(context, JpushUtils.getUdid(context));
            SessionManager.getInstance().saveDeviceId(deviceId);
        }
    }
}
