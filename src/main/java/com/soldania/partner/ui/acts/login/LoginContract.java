/*
 * Pairs a login view that gets the raw login response with an abstract presenter. The presenter's
 * login call takes device id, brand name, username and password.
 */
package com.soldania.partner.ui.acts.login;

import com.soldania.partner.base.BasePresenter;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.LoginResult;
import com.soldania.partner.model.http.response.HttpResponseData;

public interface LoginContract {
    interface LoginView extends BaseView {
        void showLoginResult(HttpResponseData<LoginResult> data);
    }

    abstract class LoginPresenter extends BasePresenter<LoginView> {
        public abstract void login(String deviceId, String brandName, String username, String password);
    }
}
