/*
 * Receives the real-time gratuity response, a wrapped list, and forwards it to the presenter's
 * view. On success and on error it first checks that the view is still attached. It hides the
 * loading indicator only when the request was started with showProgress set.
 */
package com.soldania.partner.ui.fragment;

import com.soldania.partner.base.BaseObserver;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.GratuityRealTimeResult;
import com.soldania.partner.model.http.response.HttpResponseData;

import java.util.List;

class GratuityRealTimeSubscriber extends BaseObserver<HttpResponseData<List<GratuityRealTimeResult>>> {
    final GratuityPresenterImpl presenter;
    final boolean showProgress;

    GratuityRealTimeSubscriber(GratuityPresenterImpl presenter, BaseView baseView, boolean showProgress) {
        super(baseView);
        this.presenter = presenter;
        this.showProgress = showProgress;
    }

    @Override
    public void onNext(HttpResponseData<List<GratuityRealTimeResult>> response) {
        // The response is dropped when the view detached while the request ran.
        if (presenter.getView() == null) {
            return;
        }
        if (showProgress) {
            presenter.getView().hideLoading();
        }
        // The wrapped list is passed on as is. The response code is left for the view to check.
        presenter.getView().showRealTime(response);
    }

    @Override
    public void onError(Throwable e) {
        // The base observer handles the error first, whether or not a view is still attached.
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
