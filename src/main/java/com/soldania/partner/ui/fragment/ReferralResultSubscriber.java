/*
 * Bridges one request's answer to the presenter's current view: onNext hides the spinner and hands
 * the data to a Delivery, while onError passes the error to BaseObserver first and then hides the
 * spinner.
 */
package com.soldania.partner.ui.fragment;

import com.soldania.partner.base.BaseObserver;
import com.soldania.partner.base.BaseView;

/**
 * Delivers one referral answer (finish list, pull-new list or expenses) to the view through the
 * given show method. A response after the view is gone is dropped; the loading indicator is hidden
 * only by a request that showed it.
 */
class ReferralResultSubscriber<T> extends BaseObserver<T> {

    interface Delivery<T> {
        void show(ReferralContract.ReferralView view, T data);
    }

    final ReferralPresenterImpl presenter;
    final boolean showLoading;
    final Delivery<T> delivery;

    ReferralResultSubscriber(ReferralPresenterImpl presenter, BaseView baseView, boolean showLoading, Delivery<T> delivery) {
        super(baseView);
        this.presenter = presenter;
        this.showLoading = showLoading;
        this.delivery = delivery;
    }

    @Override
    public void onNext(T data) {
        // The presenter's view is read at response time, not the view captured when subscribing,
        // so a detached screen gets nothing.
        if (presenter.getView() == null) {
            return;
        }
        if (showLoading) {
            presenter.getView().hideLoading();
        }
        delivery.show(presenter.getView(), data);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // super.onError runs first, even with no view attached; only hiding the spinner needs a
        // view.
        if (presenter.getView() != null && showLoading) {
            presenter.getView().hideLoading();
        }
    }
}
