/*
 * Sends login and logout requests to the partner host and updates the stored session from the
 * replies. Each call builds an observable through RetrofitManager, switches threads with
 * RxSchedulers2, applies session changes in doOnNext, and ends in a subscriber registered through
 * addSubscription. The session changes only when the reply code is 200.
 */
package com.soldania.partner.ui.acts.apitest;

import com.soldania.partner.model.bean.LoginResult;
import com.soldania.partner.model.http.HostType;
import com.soldania.partner.model.http.RetrofitManager;
import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.util.EncryptUtils;
import com.soldania.partner.util.RxSchedulers2;

import java.util.HashMap;
import java.util.Map;

public class ApiPresenterImpl extends ApiContract.ApiPresenter {

    /**
     * Builds a new presenter each time; no instance is shared.
     */
    public static ApiPresenterImpl newInstance() {
        return new ApiPresenterImpl();
    }

    @Override
    public void login() {
        // The request fields; the password passes through EncryptUtils before it is sent.
        Map<String, String> params = new HashMap<>();
        // The device id comes from SessionManager; the other fields are fixed literals.
        params.put("deviceId", SessionManager.getInstance().getDeviceId());
        params.put("plateform","ANDROID");
        params.put("brandName","demobrand");
        params.put("username","demo_user");
        params.put("password", EncryptUtils.encrypt("YOUR_PASSWORD"));

        // doOnNext runs before the subscriber's onNext, so the session is saved before
        // LoginSubscriber sees the reply.
        addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST).doLogin(params)
                .compose(RxSchedulers2.applySchedulers())
                .doOnNext(data -> {
                    if (data == null) {
                        return;
                    }
                    // A non-200 reply, or a 200 reply with no result, leaves the session untouched
                    // but still reaches the subscriber.
                    if (200 == data.getCode()) {
                        LoginResult result = data.getResult();
                        if (result == null) {
                            return;
                        }
                        SessionManager.getInstance().saveLoginResult(result);
                    }
                })
                .subscribeWith(new LoginSubscriber(this, getView())));

    }

    @Override
    public void logout() {
        addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST).doLogout()
                .compose(RxSchedulers2.applySchedulers())
                .doOnNext(data -> {
                    if (data == null) {
                        return;
                    }
                    // Any other code keeps the stored session.
                    if (200 == data.getCode()) {
                        SessionManager.getInstance().clear();
                    }
                })
                .subscribeWith(new LogoutSubscriber(this, getView())));
    }
}
