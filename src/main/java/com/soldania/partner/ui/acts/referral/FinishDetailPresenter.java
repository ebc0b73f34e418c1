/*
 * Starts the finish detail request for the attached view. It shows the loader, fetches the record
 * by id from the partner host, and applies the RxSchedulers2 schedulers. The response then goes to
 * a FinishDetailObserver, and the subscription is registered with addSubscription.
 */
package com.soldania.partner.ui.acts.referral;

import com.soldania.partner.model.http.HostType;
import com.soldania.partner.model.http.RetrofitManager;
import com.soldania.partner.util.RxSchedulers2;

/**
 * Requests a single finish detail record for ReferralFinishDetailContract.ReferralFinishDetailView.
 */
public class FinishDetailPresenter extends ReferralFinishDetailContract.Presenter {

    public static FinishDetailPresenter newInstance() {
        return new FinishDetailPresenter();
    }

    @Override
    public void loadFinishDetail(String detailId) {
        // With no attached view the call returns before any loading state or request is started.
        if (getView() == null) {
            return;
        }
        getView().showLoading();
        addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST).getReferralFinishDetail(
                detailId)
                .compose(RxSchedulers2.applySchedulers())
                .subscribeWith(new FinishDetailObserver(this, getView())));
    }
}
