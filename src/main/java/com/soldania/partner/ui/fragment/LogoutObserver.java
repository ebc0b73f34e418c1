/*
 * Hands the logout response from ContactPresenter to the view's onLogoutResult after hiding the
 * loading indicator. It skips both steps if the view has been detached.
 */
package com.soldania.partner.ui.fragment;

import com.soldania.partner.base.BaseObserver;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.http.response.HttpResponseData;

class LogoutObserver extends BaseObserver<HttpResponseData> {

    LogoutObserver(ContactPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    final ContactPresenter presenter;
    @Override
    public void onNext(HttpResponseData data) {
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().hideLoading();
        presenter.getView().onLogoutResult(data);
    }

    @Override
    public void onError(Throwable throwable) {
        // The base handling runs first. On error the view only hides loading, so onLogoutResult is
        // not called and the session stays in place.
        super.onError(throwable);
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().hideLoading();
    }
}
