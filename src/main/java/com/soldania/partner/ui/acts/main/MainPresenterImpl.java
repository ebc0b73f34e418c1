/*
 * Runs logout for the main screen. It shows loading, sends the logout request to the partner host
 * on the schedulers from RxSchedulers2, and clears local state on success. LogoutSubscriber then
 * hides loading and passes the response to the view. The subscription is registered through
 * addSubscription.
 */
package com.soldania.partner.ui.acts.main;

import com.soldania.partner.Jpush.JpushManager;
import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.model.http.HostType;
import com.soldania.partner.model.http.RetrofitManager;
import com.soldania.partner.util.RxSchedulers2;

public class MainPresenterImpl extends MainContract.MainPresenter {

    public static MainPresenterImpl newInstance() {
        return new MainPresenterImpl();
    }

    @Override
    public void logout() {
        // getView() is used without a null check, so logout must only be called while a view is
        // attached.
        getView().showLoading();
        addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST)
                .doLogout()
                .compose(RxSchedulers2.applySchedulers())
                .doOnNext(httpResponseData -> {
                    if (httpResponseData == null) return;
                    int code = httpResponseData.getCode();
                    // This cleanup runs in doOnNext, before the subscriber sees the item. When the
                    // view gets code 200 and moves to login, the session, push tags and push are
                    // already cleared; any other code leaves them untouched.
                    if (200 == code) {
                        SessionManager.getInstance().clear();
                        JpushManager.getInstance().clearTags();
                        JpushManager.getInstance().stopPush();
                    }
                })
                .subscribeWith(new LogoutSubscriber(this, getView())));
    }
}
