/*
 * Pairs a view that shows three kinds of gratuity data with an abstract presenter that loads them.
 * Statistical results, a real-time list and a paged ranking each have a load method on the
 * presenter and a show method on the view that takes the matching HttpResponseData.
 */
package com.soldania.partner.ui.fragment;

import com.soldania.partner.base.BasePresenter;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.GratuityRankingResult;
import com.soldania.partner.model.bean.GratuityRealTimeResult;
import com.soldania.partner.model.bean.GratuityStatisticalResult;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.model.http.response.HttpResponsePageData;

import java.util.List;

public interface GratuityContract {
    interface GratuityView extends BaseView {
        void showStatistical(HttpResponseData<GratuityStatisticalResult> data);
        void showRealTime(HttpResponseData<List<GratuityRealTimeResult>> data);
        void showRanking(HttpResponseData<HttpResponsePageData<GratuityRankingResult>> data);
    }

    abstract class GratuityPresenterBase extends BasePresenter<GratuityView> {
        public abstract void loadRealTime(boolean showProgress);
        /**
         * page is the page number to request and start/end bound the query period.
         * RefreshLoadMoreListener passes currentPage + 1, a size of 20 and the fragment's query
         * times.
         */
        public abstract void loadRanking(boolean showProgress,int page,int pageSize,String start,String end);
        public abstract void loadStatistical(boolean showProgress,int rangeType,String start,String end);
    }
}
