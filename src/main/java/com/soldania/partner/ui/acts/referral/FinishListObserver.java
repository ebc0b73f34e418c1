/*
 * Delivers one page of finish results to the view that FinishPresenter captured when the request
 * began. It hides the loader after both a response and an error. Unlike the detail observers, it
 * calls that stored view directly instead of asking the presenter for its current view.
 */
package com.soldania.partner.ui.acts.referral;

import com.soldania.partner.base.BaseObserver;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.ReferralFinishResult;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.model.http.response.HttpResponsePageData;

class FinishListObserver extends BaseObserver<HttpResponseData<HttpResponsePageData<ReferralFinishResult>>> {
    final FinishPresenter presenter;
    /**
     * This is the same view FinishPresenter checked for null before subscribing.
     */
    final ReferralFinishContract.ReferralFinishView view;

    FinishListObserver(FinishPresenter presenter, BaseView baseView, ReferralFinishContract.ReferralFinishView view) {
        super(baseView);
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onNext(HttpResponseData<HttpResponsePageData<ReferralFinishResult>> data) {
        view.hideLoading();
        view.showFinishList(data);
    }

    @Override
    public void onError(Throwable e) {
        // The base class handles the error before the loader is hidden.
        super.onError(e);
        view.hideLoading();
    }
}
