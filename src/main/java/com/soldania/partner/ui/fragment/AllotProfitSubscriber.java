/*
 * Hands the result of a profit allotment request back to the presenter's view. A reply goes to
 * onProfitAllotted, and an error goes to BaseObserver's own onError before it is printed.
 * getView() is read again on each callback rather than stored.
 */
package com.soldania.partner.ui.fragment;

import com.soldania.partner.base.BaseObserver;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.http.response.HttpResponseData;

/**
 * Result of doAllotProfit from allotProfit, which calls showLoading first. Both paths here call
 * hideLoading to balance it.
 */
class AllotProfitSubscriber extends BaseObserver<HttpResponseData> {

    final ProfitPresenterImpl presenter;

    AllotProfitSubscriber(ProfitPresenterImpl presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(HttpResponseData httpResponseData) {
        // With no view attached, the reply is dropped and hideLoading is never called.
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().hideLoading();
        presenter.getView().onProfitAllotted(httpResponseData);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        t.printStackTrace();
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().hideLoading();
    }
}
