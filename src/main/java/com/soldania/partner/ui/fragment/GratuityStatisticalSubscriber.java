/*
 * Receives the statistical gratuity response and forwards it to the presenter's view. On success
 * and on error it first checks that the view is still attached. It hides the loading indicator
 * only when the request was started with showProgress set.
 */
package com.soldania.partner.ui.fragment;

import com.soldania.partner.base.BaseObserver;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.GratuityStatisticalResult;
import com.soldania.partner.model.http.response.HttpResponseData;

class GratuityStatisticalSubscriber extends BaseObserver<HttpResponseData<GratuityStatisticalResult>> {
    final GratuityPresenterImpl presenter;
    final boolean showProgress;

    GratuityStatisticalSubscriber(GratuityPresenterImpl presenter, BaseView baseView, boolean showProgress) {
        super(baseView);
        this.presenter = presenter;
        this.showProgress = showProgress;
    }

    @Override
    public void onNext(HttpResponseData<GratuityStatisticalResult> response) {
        // The response is dropped when the view detached while the request ran.
        if (presenter.getView() == null) {
            return;
        }
        if (showProgress) {
            presenter.getView().hideLoading();
        }
        // The whole wrapped result goes to the view. The code is not checked here.
        presenter.getView().showStatistical(response);
    }

    @Override
    public void onError(Throwable e) {
        // Base error handling runs even when the view has detached.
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
