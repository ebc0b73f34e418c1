/*
 * Receives the result of the password check started by verifyPassword, which shows a loading
 * message first. Success hides the message and passes the reply to onVerifyPassword. An error goes
 * to BaseObserver, is printed and also hides the message. With no view attached, nothing reaches
 * the UI.
 */
package com.soldania.partner.ui.fragment;

import com.soldania.partner.base.BaseObserver;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.VerifyPasswordResult;
import com.soldania.partner.model.http.response.HttpResponseData;

class VerifyPasswordSubscriber extends BaseObserver<HttpResponseData<VerifyPasswordResult>> {

    final ProfitPresenterImpl presenter;

    VerifyPasswordSubscriber(ProfitPresenterImpl presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(HttpResponseData<VerifyPasswordResult> verifyPasswordResult) {
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().hideLoading();
        presenter.getView().onVerifyPassword(verifyPasswordResult);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().hideLoading();
    }
}
