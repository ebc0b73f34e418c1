/*
 * Closes the loading message that receiveProfit opened, on both success and error, as long as the
 * presenter still has a view. Errors first go through BaseObserver's own onError and are then
 * printed. Apart from hiding the loader, the view is not told about the failure.
 */
package com.soldania.partner.ui.fragment;

import com.soldania.partner.base.BaseObserver;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.ProfitResult;
import com.soldania.partner.model.http.response.HttpResponseData;

/**
 * Result of doReceiveProfit, which receiveProfit starts. A success is passed to
 * onProfitReceived.
 */
class ProfitDetailSubscriber extends BaseObserver<HttpResponseData<ProfitResult>> {

    final ProfitPresenterImpl presenter;

    ProfitDetailSubscriber(ProfitPresenterImpl presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(HttpResponseData<ProfitResult> profitResultHttpResponseData) {
        // Read fresh on each callback, since the view may be null by the time the reply arrives.
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().hideLoading();
        presenter.getView().onProfitReceived(profitResultHttpResponseData);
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
