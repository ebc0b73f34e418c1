/*
 * Delivers the result of a finish detail request to the presenter's view, hiding its loading
 * indicator after both a response and an error. The view is fetched from the presenter again in
 * each callback, so if the presenter has no view by then, nothing is shown.
 */
package com.soldania.partner.ui.acts.referral;

import com.soldania.partner.base.BaseObserver;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.ReferralFinishDetailResult;
import com.soldania.partner.model.http.response.HttpResponseData;

class FinishDetailObserver extends BaseObserver<HttpResponseData<ReferralFinishDetailResult>> {
    final FinishDetailPresenter presenter;

    FinishDetailObserver(FinishDetailPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(HttpResponseData<ReferralFinishDetailResult> data) {
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().hideLoading();
        presenter.getView().showFinishDetail(data);
    }

    @Override
    public void onError(Throwable e) {
        // The base class handles the error first, and it does so even when no view is left to hide
        // the loader.
        super.onError(e);
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().hideLoading();
    }
}
