/*
 * Requests turnover for a period from the partner host and sends the result to the attached view
 * through TurnoverSubscriber.
 */
package com.soldania.partner.ui.acts.statistics;

import com.soldania.partner.util.RxSchedulers2;
import com.soldania.partner.model.http.HostType;
import com.soldania.partner.model.http.RetrofitManager;

public class TurnoverStatisticsPresenter extends TurnoverContract.Presenter {

    public static TurnoverStatisticsPresenter newInstance() {
        return new TurnoverStatisticsPresenter();
    }

    @Override
    public void loadTurnover(String startTime, String endTime) {
        // With no view attached the call does nothing, so no loading indicator is shown with
        // nobody left to hide it.
        if (getView() == null) {
            return;
        }
        getView().showLoading();
        // The subscription is registered with the base presenter; TurnoverSubscriber hides the
        // loading indicator on success and on error.
        this.addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST).getTurnover(startTime, endTime).compose(RxSchedulers2.applySchedulers())
                .subscribeWith(new TurnoverSubscriber(TurnoverStatisticsPresenter.this, getView())));
    }
}
