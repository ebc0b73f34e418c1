/*
 * Receives the gratuity ranking response and passes the whole page wrapper on to the presenter's
 * view. On success and on error it first checks that the view is still attached. It hides the
 * loading indicator only when the request was started with showProgress set.
 */
package com.soldania.partner.ui.fragment;

import com.soldania.partner.base.BaseObserver;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.GratuityRankingResult;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.model.http.response.HttpResponsePageData;

class GratuityRankingSubscriber extends BaseObserver<HttpResponseData<HttpResponsePageData<GratuityRankingResult>>> {
    final GratuityPresenterImpl presenter;
    final boolean showProgress;

    GratuityRankingSubscriber(GratuityPresenterImpl presenter, BaseView baseView, boolean showProgress) {
        super(baseView);
        this.presenter = presenter;
        this.showProgress = showProgress;
    }

    @Override
    public void onNext(HttpResponseData<HttpResponsePageData<GratuityRankingResult>> response) {
        // The view may have detached while the request ran. In that case the response is dropped.
        if (presenter.getView() == null) {
            return;
        }
        if (showProgress) {
            presenter.getView().hideLoading();
        }
        // The wrapped response goes to the view with its code still inside. This class does not
        // inspect the code.
        presenter.getView().showRanking(response);
    }

    @Override
    public void onError(Throwable e) {
        // Base error handling runs before the view check, so it happens even when no view is
        // attached.
        super.onError(e);
        e.printStackTrace();
        if (presenter.getView() == null) {
            return;
        }
        if (showProgress) {
            presenter.getView().hideLoading();
        }
    }
}
