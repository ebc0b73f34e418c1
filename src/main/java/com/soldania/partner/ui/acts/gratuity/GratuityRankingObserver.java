/*
 * Takes the ranking request's answer and forwards it unchanged to the view; failures first go
 * through BaseObserver's handling.
 */
package com.soldania.partner.ui.acts.gratuity;

import com.soldania.partner.base.BaseObserver;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.GratuityRankingResult;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.model.http.response.HttpResponsePageData;

/**
 * Passes the ranking page to the view that was captured when the request was made.
 */
class GratuityRankingObserver extends BaseObserver<HttpResponseData<HttpResponsePageData<GratuityRankingResult>>> {
    final GratuityRankingContract.GratuityRankingView view;

    GratuityRankingObserver(BaseView baseView, GratuityRankingContract.GratuityRankingView view) {
        super(baseView);
        this.view = view;
    }

    @Override
    public void onNext(HttpResponseData<HttpResponsePageData<GratuityRankingResult>> data) {
        view.hideLoading();
        // The whole envelope is passed on, so the view must check the code before using the page.
        view.showRanking(data);
    }

    @Override
    public void onError(Throwable e) {
        // The base hides loading through baseView. This second call covers a view that differs
        // from baseView, or a null baseView.
        super.onError(e);
        view.hideLoading();
    }
}
