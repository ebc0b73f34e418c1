/*
 * Turns a mode into a one-day time window and requests one page of gratuity rankings from the
 * partner host for that window. The view is told to show loading before the request. The result
 * goes to GratuityRankingObserver, and the subscription is registered with addSubscription.
 */
package com.soldania.partner.ui.acts.gratuity;

import com.soldania.partner.model.http.HostType;
import com.soldania.partner.model.http.RetrofitManager;
import com.soldania.partner.util.DateUtils;
import com.soldania.partner.util.RxSchedulers2;

public class GratuityRankingPresenter extends GratuityRankingContract.Presenter {

    public static GratuityRankingPresenter create(){
        return new GratuityRankingPresenter();
    }

    @Override
    public void loadRankingPage(int mode, int pageNo, int pageSize) {
        GratuityRankingContract.GratuityRankingView view = getView();
        // With no view attached, nothing is requested and no loading indicator appears.
        if (view == null) {
            return;
        }
        view.showLoading();
        // Mode 1 ranks yesterday, any other mode today.
        String day = mode == 1 ? DateUtils.yesterdaySlashDate() : DateUtils.currentSlashDate();
        // The window runs from the first to the last second of the chosen day. Both bounds are
        // built from the same day string, so they never straddle midnight.
        addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST).getGratuityRanking(pageNo, pageSize,
                day + " 00:00:00", day + " 23:59:59")
                .compose(RxSchedulers2.applySchedulers())
                .subscribeWith(new GratuityRankingObserver(view, view)));
    }

}
