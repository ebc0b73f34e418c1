/*
 * Receives the logout request's result for MainPresenterImpl. A response hides the loading
 * indicator and goes to the view; an error runs the base handling, prints the stack trace and
 * hides loading.
 */
package com.soldania.partner.ui.acts.main;

import com.soldania.partner.base.BaseObserver;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.http.response.HttpResponseData;

class LogoutSubscriber extends BaseObserver<HttpResponseData> {
    final MainPresenterImpl presenter;

    LogoutSubscriber(MainPresenterImpl presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(HttpResponseData httpResponseData) {
        // The view may have detached while the request was in flight, so both callbacks stop here
        // rather than touch a null view.
        if (presenter.getView() == null) return;
        presenter.getView().hideLoading();
        presenter.getView().showResponse(httpResponseData);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
        if (presenter.getView() == null) return;
        presenter.getView().hideLoading();
    }
}
