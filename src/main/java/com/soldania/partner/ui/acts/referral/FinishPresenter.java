/*
 * Requests one page of finish results for a time range from the partner host. It shows the loader
 * first, then hands the response to a FinishListObserver on the RxSchedulers2 schedulers. The
 * subscription is kept through addSubscription.
 */
package com.soldania.partner.ui.acts.referral;

import com.soldania.partner.model.http.HostType;
import com.soldania.partner.model.http.RetrofitManager;
import com.soldania.partner.util.RxSchedulers2;

/**
 * Requests one page of finish results for ReferralFinishContract.ReferralFinishView.
 */
public class FinishPresenter extends ReferralFinishContract.Presenter{

    public static FinishPresenter newInstance() {
        return new FinishPresenter();
    }

    @Override
    public void requestFinishList(int pageIndex, int pageSize, String startTime, String endTime) {
        // The view is read once so that the null check, the loader and the observer all use the
        // same instance.
        ReferralFinishContract.ReferralFinishView view = getView();
        if (view == null) {
            return;
        }
        view.showLoading();
        // The arguments pass through unchanged; for example, a ranking refresh sends page 1, size
        // 10 and the activity's start and end times.
        addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST).getReferralFinish(
                pageIndex,
                pageSize,
                startTime,
                endTime)
                .compose(RxSchedulers2.applySchedulers())
                .subscribeWith(new FinishListObserver(this, getView(), view)));

    }
}
