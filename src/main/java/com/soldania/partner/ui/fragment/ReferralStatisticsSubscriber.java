/*
 * Receives statistics replies for the referral presenter and passes them to
 * showReferralStatistics. The showLoading flag is fixed at construction and decides whether
 * hideLoading runs on success or error, so it must match whether the request opened an indicator.
 * Errors go to BaseObserver first and are printed. A missing view drops the reply.
 */
package com.soldania.partner.ui.fragment;

import com.soldania.partner.base.BaseObserver;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.ReferralStatisticalResult;
import com.soldania.partner.model.http.response.HttpResponseData;

class ReferralStatisticsSubscriber extends BaseObserver<HttpResponseData<ReferralStatisticalResult>> {

    final ReferralPresenterImpl presenter;
    final boolean showLoading;

    ReferralStatisticsSubscriber(ReferralPresenterImpl presenter, BaseView baseView, boolean loading) {
        super(baseView);
        this.presenter = presenter;
        showLoading = loading;
    }

    @Override
    public void onNext(HttpResponseData<ReferralStatisticalResult> referralStatisticalResult) {
        if (presenter.getView() == null) {
            return;
        }
        if (showLoading) {
            presenter.getView().hideLoading();
        }

        presenter.getView().showReferralStatistics(referralStatisticalResult);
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
