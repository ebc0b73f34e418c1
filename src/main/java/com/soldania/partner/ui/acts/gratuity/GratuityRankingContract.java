/*
 * Defines the two sides of the ranking screen. The presenter exposes a paged load by mode, and the
 * view receives the whole response envelope through showRanking. Because the view gets the code
 * and message and not just the items, it decides itself how to react to each server code.
 */
package com.soldania.partner.ui.acts.gratuity;

import com.soldania.partner.base.BasePresenter;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.GratuityRankingResult;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.model.http.response.HttpResponsePageData;

public interface GratuityRankingContract {
    /**
     * Presenter tied to GratuityRankingView through BasePresenter.
     */
    abstract class Presenter extends BasePresenter<GratuityRankingView> {

        /**
         * 加载排行分页数据
         */
        public abstract void loadRankingPage(int mode, int pageNo, int pageSize);
    }

    /**
     * The view is handed the raw wrapper, including a null result, and must handle every code on
     * its own.
     */
    interface GratuityRankingView extends BaseView {
        void showRanking(HttpResponseData<HttpResponsePageData<GratuityRankingResult>> data);
    }
}
