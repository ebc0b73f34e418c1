/*
 * Defines the contract between the referral screen and its presenter: the presenter starts four
 * loads and the view receives one result for each. Finish and transform records come back paged,
 * while expenses and statistics take a type instead of a page and return a single result. Every
 * load carries start and end time strings and a showLoading flag.
 */
package com.soldania.partner.ui.fragment;

import com.soldania.partner.base.BasePresenter;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.ReferralExpensesResult;
import com.soldania.partner.model.bean.ReferralFinishResult;
import com.soldania.partner.model.bean.ReferralStatisticalResult;
import com.soldania.partner.model.bean.ReferralTransformResult;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.model.http.response.HttpResponsePageData;

public interface ReferralContract {

    abstract class ReferralPresenter extends BasePresenter<ReferralView> {


        /**
         * currentPage is the page to fetch; the load-more listener passes finishPage plus one.
         */
        public abstract void loadReferralFinish(boolean showLoading, int currentPage, int pageSize, String startTime, String endTime);


        public abstract void loadReferralExpenses(boolean showLoading, int type, String startTime, String endTime);

        public abstract void loadReferralTransform(boolean showLoading, int pageNo, int pageSize, String startTime, String endTime);

        public abstract void loadReferralStatistics(boolean showLoading, int type, String startTime, String endTime);
    }

    /**
     * Each show method receives the whole response wrapper, so checking its status and data is
     * left to the view.
     */
    interface ReferralView extends BaseView {


        void showReferralFinish(HttpResponseData<HttpResponsePageData<ReferralFinishResult>> referralFinishResult);

        void showReferralTransform(HttpResponseData<HttpResponsePageData<ReferralTransformResult>> referralTransformResult);

        void showReferralExpenses(HttpResponseData<ReferralExpensesResult> referralExpensesResult);

        void showReferralStatistics(HttpResponseData<ReferralStatisticalResult> referralStatisticalResult);
    }

}
