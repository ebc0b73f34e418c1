/*
 * Each of the four load methods turns its arguments into one partner-host request, runs it through
 * the shared scheduler transformer and hands the subscriber to addSubscription. The finish list,
 * transform list and expenses share ReferralResultSubscriber and differ only in the request and in
 * the view method passed as a method reference. Statistics uses its own subscriber. All four
 * return quietly when no view is attached, and pass showLoading on so that the response hides only
 * a spinner this call showed.
 */
package com.soldania.partner.ui.fragment;

import com.soldania.partner.model.http.HostType;
import com.soldania.partner.model.http.RetrofitManager;
import com.soldania.partner.util.RxSchedulers2;

/**
 * Starts the referral requests: statistics, expenses, the finish list and the pull-new list. Each
 * does nothing while no view is attached.
 */
public class ReferralPresenterImpl extends ReferralContract.ReferralPresenter {

    public static ReferralPresenterImpl newInstance() {
        return new ReferralPresenterImpl();
    }

    @Override
    public void loadReferralFinish(boolean showLoading, int currentPage, int pageSize, String startTime, String endTime) {
        // With no view, nothing is shown and no request is made.
        if (getView() == null) {
            return;
        }
        if (showLoading) {
            getView().showLoading();
        }
        // getView() is captured here as the subscriber's base view, but delivery rereads the
        // presenter's view later, so a response that arrives after detaching is dropped.
        addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST).getReferralFinish(currentPage, pageSize, startTime, endTime)
                .compose(RxSchedulers2.applySchedulers())
                .subscribeWith(new ReferralResultSubscriber<>(this, getView(), showLoading,
                        ReferralContract.ReferralView::showReferralFinish)));
    }

    @Override
    public void loadReferralExpenses(boolean showLoading, int type, String startTime, String endTime) {
        if (getView() == null) {
            return;
        }
        if (showLoading) {
            getView().showLoading();
        }
        // type, startTime and endTime go to the request unchanged; no range check is made here.
        addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST).getReferralExpenses(type, startTime, endTime)
                .compose(RxSchedulers2.applySchedulers())
                .subscribeWith(new ReferralResultSubscriber<>(this, getView(), showLoading,
                        ReferralContract.ReferralView::showReferralExpenses)));
    }

    @Override
    public void loadReferralTransform(boolean showLoading, int pageNo, int pageSize, String startTime, String endTime) {
        if (getView() == null) {
            return;
        }
        if (showLoading) {
            getView().showLoading();
        }
        addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST).getReferralTransform(pageNo, pageSize, startTime, endTime)
                .compose(RxSchedulers2.applySchedulers())
                .subscribeWith(new ReferralResultSubscriber<>(this, getView(), showLoading,
                        ReferralContract.ReferralView::showReferralTransform)));
    }

    @Override
    public void loadReferralStatistics(boolean showLoading, int type, String startTime, String endTime) {
        if (getView() == null) {
            return;
        }
        if (showLoading) {
            getView().showLoading();
        }
        // Statistics has its own subscriber type, so its response does not go through
        // ReferralResultSubscriber's Delivery.
        addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST).getReferralStatistical(type, startTime, endTime)
                .compose(RxSchedulers2.applySchedulers())
                .subscribeWith(new ReferralStatisticsSubscriber(this, getView(), showLoading)));
    }
}
