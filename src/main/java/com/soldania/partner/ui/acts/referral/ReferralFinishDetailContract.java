/*
 * Pairs the view that shows one finish detail response with a presenter base that loads that
 * record by its id.
 */
package com.soldania.partner.ui.acts.referral;

import com.soldania.partner.base.BasePresenter;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.ReferralFinishDetailResult;
import com.soldania.partner.model.http.response.HttpResponseData;

public interface ReferralFinishDetailContract {
    interface ReferralFinishDetailView extends BaseView {
        void showFinishDetail(HttpResponseData<ReferralFinishDetailResult> data);
    }

    abstract class Presenter extends BasePresenter<ReferralFinishDetailView> {
        public abstract void loadFinishDetail(String detailId);
    }
}
