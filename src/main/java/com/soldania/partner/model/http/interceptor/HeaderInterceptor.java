/*
 * Copies each request, adds session headers read from SessionManager, and passes the copy on.
 */
package com.soldania.partner.model.http.interceptor;

import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.model.bean.LoginResult;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the session with every call: the device id, and after a login the token and the chosen
 * shop.
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() on the builder replaces any header of the same name that the caller set.
        Request.Builder builder = chain.request().newBuilder();
        // Values are read from Hawk on every request, so a new login or a logout applies from the
        // next call.
        SessionManager session = SessionManager.getInstance();
        String deviceId = session.getDeviceId();
        // OkHttp rejects a null header value, so each header is added only when its value exists.
        if (deviceId != null) {
            builder.header("deviceId", deviceId);
        }
        LoginResult loginResult = session.getLoginResult();
        // Before a login only deviceId is sent; token and shopId follow once a login result is
        // stored.
        if (loginResult != null) {
            if (loginResult.getToken() != null) {
                builder.header("token", loginResult.getToken());
            }
            if (loginResult.getShopId() != null) {
                builder.header("shopId", loginResult.getShopId());
            }
        }
        return chain.proceed(builder.build());
    }
}
