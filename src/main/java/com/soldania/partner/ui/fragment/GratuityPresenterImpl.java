/*
 * Presenter for the gratuity screen. Each of its three load methods returns early when no view is
 * attached and can show a loading indicator. It then starts a request on the partner host through
 * RetrofitManager, applies the shared RxSchedulers2 transformer and subscribes a matching
 * subscriber that later hands the response to the view. Every subscription goes to addSubscription
 * in the base presenter. The showProgress flag travels into the subscriber, so the indicator is
 * hidden only by the request that showed it.
 */
package com.soldania.partner.ui.fragment;

import com.soldania.partner.model.http.HostType;
import com.soldania.partner.model.http.RetrofitManager;
import com.soldania.partner.util.RxSchedulers2;

public class GratuityPresenterImpl extends GratuityContract.GratuityPresenterBase {

    public static GratuityPresenterImpl newInstance() {
        return new GratuityPresenterImpl();
    }

    @Override
    public void loadStatistical(boolean showProgress, int rangeType, String startTime, String endTime) {
        // With no attached view there is nowhere to show results, so no request is started and no
        // indicator appears.
        if (getView() == null) {
            return;
        }
        if (showProgress) {
            getView().showLoading();
        }
        // The presenter, the current view and showProgress are all passed in, because the
        // subscriber rechecks the view when the response arrives.
        addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST).getGratuityStatistical(rangeType, startTime, endTime)
                .compose(RxSchedulers2.applySchedulers())
                .subscribeWith(new GratuityStatisticalSubscriber(this, getView(), showProgress)));
    }

    @Override
    public void loadRealTime(boolean showProgress) {
        if (getView() == null) {
            return;
        }
        if (showProgress) {
            getView().showLoading();
        }
        addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST).getGratuityRealTime()
                .compose(RxSchedulers2.applySchedulers())
                .subscribeWith(new GratuityRealTimeSubscriber(this, getView(), showProgress)));
    }

    @Override
    public void loadRanking(boolean showProgress, int currentPage, int pageSize, String startTime, String endTime) {
        if (getView() == null) {
            return;
        }
        if (showProgress) {
            getView().showLoading();
        }
        // The paging values and time range go to the server unchanged. This presenter keeps no
        // paging state of its own.
        addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST).getGratuityRanking(currentPage, pageSize, startTime, endTime)
                .compose(RxSchedulers2.applySchedulers())
                .subscribeWith(new GratuityRankingSubscriber(this, getView(), showProgress)));
    }
}
