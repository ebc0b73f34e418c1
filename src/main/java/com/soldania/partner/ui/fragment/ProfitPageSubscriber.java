/*
 * Receives one page of profit results requested by loadProfits and passes it to onProfitsLoaded.
 * The showLoading flag is the same value given to loadProfits, so hideLoading runs only when that
 * call opened the indicator. Load-more requests pass false and leave the indicator alone. Errors
 * go to BaseObserver and are printed.
 */
package com.soldania.partner.ui.fragment;

import com.soldania.partner.base.BaseObserver;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.ProfitResult;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.model.http.response.HttpResponsePageData;

class ProfitPageSubscriber extends BaseObserver<HttpResponseData<HttpResponsePageData<ProfitResult>>> {

    final ProfitPresenterImpl presenter;
    final boolean showLoading;

    ProfitPageSubscriber(ProfitPresenterImpl presenter, BaseView baseView, boolean loading) {
        super(baseView);
        this.presenter = presenter;
        this.showLoading = loading;
    }

    @Override
    public void onNext(HttpResponseData<HttpResponsePageData<ProfitResult>> profitsResponse) {
        if (presenter.getView() == null) {
            return;
        }

        if (showLoading) {
            presenter.getView().hideLoading();
        }

        presenter.getView().onProfitsLoaded(profitsResponse);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
        if (presenter.getView() == null) {
            return;
        }
        if (showLoading) {
            presenter.getView().hideLoading();
        }
    }
}
