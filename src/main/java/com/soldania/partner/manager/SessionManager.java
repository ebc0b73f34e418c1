/*
 * Stores the device id and the login result in Hawk under two keys. getSessionId takes the token
 * from the stored login result, and clear removes only that result. Every getter reads Hawk on
 * each call, so no copy is kept in memory.
 */
package com.soldania.partner.manager;

import com.orhanobut.hawk.Hawk;
import com.soldania.partner.model.bean.LoginResult;

/**
 * The session kept across starts: the device id, stored once at start-up, and the login result
 * (token, role, shop) that a login writes and a logout clears.
 */
public class SessionManager {
    private static final String KEY_DEVICE_ID = "session_device_id";
    /**
     * Renaming this key loses the stored session, which then acts as a logout.
     */
    private static final String KEY_LOGIN_RESULT = "session_login_result";

    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        return Hawk.get(KEY_DEVICE_ID);
    }

    public void saveDeviceId(String deviceId) {
        Hawk.put(KEY_DEVICE_ID, deviceId);
    }

    public LoginResult getLoginResult() {
        // Null before any login and after clear.
        return Hawk.get(KEY_LOGIN_RESULT);
    }

    public void saveLoginResult(LoginResult loginResult) {
        Hawk.put(KEY_LOGIN_RESULT, loginResult);
    }

    /**
     * The session's token, or null while nobody is logged in.
     */
    public String getSessionId() {
        LoginResult loginResult = getLoginResult();
        return loginResult == null ? null : loginResult.getToken();
    }

    public void clear() {
        // Only the login result is deleted. The device id stays, so the next login sends the same
        // id.
        Hawk.delete(KEY_LOGIN_RESULT);
    }
}
