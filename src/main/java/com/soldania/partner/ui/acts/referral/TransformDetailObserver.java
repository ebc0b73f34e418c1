/*
 * Delivers a transform detail response to the presenter's current view and hides the loader after
 * both a response and an error. The view is fetched from the presenter again in each callback, so
 * if no view remains, nothing is shown.
 */
package com.soldania.partner.ui.acts.referral;

import com.soldania.partner.base.BaseObserver;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.ReferralTransformDetailResult;
import com.soldania.partner.model.http.response.HttpResponseData;

class TransformDetailObserver extends BaseObserver<HttpResponseData<ReferralTransformDetailResult>> {
    final TransformDetailPresenter presenter;

    TransformDetailObserver(TransformDetailPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(HttpResponseData<ReferralTransformDetailResult> data) {
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().hideLoading();
        presenter.getView().showTransformDetail(data);
    }

    @Override
    public void onError(Throwable e) {
        // The base class handles the error first, even when no view is left to update.
        super.onError(e);
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().hideLoading();
    }
}
