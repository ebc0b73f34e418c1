/*
 * Starts the transform detail request for the attached view. It shows the loader, fetches the
 * record by id from the partner host, and applies the RxSchedulers2 schedulers. The response goes
 * to a TransformDetailObserver whose subscription is kept with addSubscription.
 */
package com.soldania.partner.ui.acts.referral;

import com.soldania.partner.model.http.HostType;
import com.soldania.partner.model.http.RetrofitManager;
import com.soldania.partner.util.RxSchedulers2;

/**
 * Requests a single transform detail record for ReferralTransformDetailContract.ReferralTransformDetailView.
 */
public class TransformDetailPresenter extends ReferralTransformDetailContract.Presenter{

    public static TransformDetailPresenter newInstance() {
        return new TransformDetailPresenter();
    }

    @Override
    public void loadTransformDetail(String id) {
        // With no attached view the call returns before showing the loader or sending a request.
        if (getView() == null) {
            return;
        }
        getView().showLoading();
        addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST).getReferralTransformDetail(id)
                .compose(RxSchedulers2.applySchedulers())
                .subscribeWith(new TransformDetailObserver(this, getView())));
    }
}
