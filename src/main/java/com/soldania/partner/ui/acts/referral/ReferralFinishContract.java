/*
 * Pairs the finish list view, which receives a raw paged response, with a presenter base that the
 * view's screen uses to request pages by index, size and time range.
 */
package com.soldania.partner.ui.acts.referral;

import com.soldania.partner.base.BasePresenter;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.ReferralFinishResult;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.model.http.response.HttpResponsePageData;

public interface ReferralFinishContract {
    interface ReferralFinishView extends BaseView {
        void showFinishList(HttpResponseData<HttpResponsePageData<ReferralFinishResult>> data);
    }

    abstract class Presenter extends BasePresenter<ReferralFinishView> {
        /**
         * Implementations are expected to report the result through showFinishList on their view.
         */
        public abstract void requestFinishList(int pageIndex, int pageSize, String startTime,
                                               String endTime);
    }
}
