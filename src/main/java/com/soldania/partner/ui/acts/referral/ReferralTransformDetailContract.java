/*
 * Pairs the view that shows one transform detail response with a presenter base that loads that
 * record by id.
 */
package com.soldania.partner.ui.acts.referral;

import com.soldania.partner.base.BasePresenter;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.ReferralTransformDetailResult;
import com.soldania.partner.model.http.response.HttpResponseData;

public interface ReferralTransformDetailContract {
    interface ReferralTransformDetailView extends BaseView {
        void showTransformDetail(HttpResponseData<ReferralTransformDetailResult> data);
    }

    abstract class Presenter extends BasePresenter<ReferralTransformDetailView> {
        /**
         * ReferralTransformDetailActivity passes the id it received through its Intent.
         */
        public abstract void loadTransformDetail(String id);
    }
}
