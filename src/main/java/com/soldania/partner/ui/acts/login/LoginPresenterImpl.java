/*
 * Builds a login request map from device, brand and credential values and sends it through the
 * partner-host Retrofit client. The response goes to a LoginSubscriber. Saving happens in
 * doOnNext, before the subscriber sees the data. So the brand name, username and session result
 * are stored only when the code is 200 and a result is present. The view's loading indicator is
 * shown before the call and hidden by LoginSubscriber. The Disposable is handed to
 * addSubscription.
 */
package com.soldania.partner.ui.acts.login;

import io.reactivex.disposables.Disposable;

import com.soldania.partner.cache.LoginCache;
import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.model.bean.LoginResult;
import com.soldania.partner.model.http.HostType;
import com.soldania.partner.model.http.RetrofitManager;
import com.soldania.partner.util.EncryptUtils;
import com.soldania.partner.util.RxSchedulers2;
import com.soldania.partner.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenterImpl extends LoginContract.LoginPresenter {
    public LoginPresenterImpl() {
    }

    public static LoginPresenterImpl newInstance() {
        return new LoginPresenterImpl();
    }

    @Override
    public void login(String deviceId, String brandName, String username, String password) {
        // With no attached view, no loading indicator is shown and no request is sent.
        if (getView() == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        // The "plateform" key always carries "ANDROID".
        params.put("plateform", "ANDROID");
        params.put("brandName", brandName);
        // A username that fails isNotEmpty is left out of the map rather than sent as a key.
        if (StringUtils.isNotEmpty(username)) {
            params.put("username", username);
        }
        // The password is passed through EncryptUtils.encrypt before it goes into the request.
        params.put("password", EncryptUtils.encrypt(password));

        getView().showLoading();
        Disposable subscription = RetrofitManager.getInstance(HostType.PARTNER_HOST).doLogin(params)
                .compose(RxSchedulers2.applySchedulers())
                .doOnNext(data -> {
                    if (data != null) {
                        // Any other code, or a null response, still reaches LoginSubscriber but
                        // saves nothing.
                        if (200 == data.getCode()) {
                            LoginResult result = data.getResult();
                            if (result != null) {
                                // The brand name is cached even when no username was given; the
                                // username is cached only when present.
                                LoginCache.getInstance().saveBrandName(brandName);
                                if (StringUtils.isNotEmpty(username)) {
                                    LoginCache.getInstance().saveUsername(username);
                                }
                                SessionManager.getInstance().saveLoginResult(result);
                            }
                        }
                    }
                })
                .subscribeWith(new LoginSubscriber(this, getView()));

        // The Disposable is handed to the base presenter so it can be tracked with the view's
        // other requests.
        addSubscription(subscription);
    }
}
