/*
 * Defines the turnover screen's view–presenter pair: the view receives the raw HTTP response for a
 * period, and the presenter loads turnover between a start time string and an end time string.
 */
package com.soldania.partner.ui.acts.statistics;

import com.soldania.partner.base.BasePresenter;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.TurnoverResult;
import com.soldania.partner.model.http.response.HttpResponseData;

public interface TurnoverContract {
    interface TurnoverView extends BaseView {
        void onTurnoverLoaded(HttpResponseData<TurnoverResult> result);
    }

    abstract class Presenter extends BasePresenter<TurnoverView> {
        public abstract void loadTurnover(String startTime, String endTime);
    }
}
