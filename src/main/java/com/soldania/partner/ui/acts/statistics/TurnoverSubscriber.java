/*
 * Receives the turnover response: it hides the loading indicator and passes the data on, but only
 * while the presenter still has a view.
 */
package com.soldania.partner.ui.acts.statistics;

import com.soldania.partner.base.BaseObserver;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.TurnoverResult;
import com.soldania.partner.model.http.response.HttpResponseData;

class TurnoverSubscriber extends BaseObserver<HttpResponseData<TurnoverResult>> {
  final TurnoverStatisticsPresenter presenter;

  TurnoverSubscriber(TurnoverStatisticsPresenter presenter, BaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onNext(HttpResponseData<TurnoverResult> data) {
    // The view may detach while the request is running; in that case the result is dropped.
    if(this.presenter.getView() == null) {
      return;
    }

    this.presenter.getView().hideLoading();
    this.presenter.getView().onTurnoverLoaded(data);
  }

  @Override
  public void onError(Throwable t) {
    // The base observer's error handling runs first; the loading indicator is then hidden only if
    // a view is still attached.
    super.onError(t);
    t.printStackTrace();
    if(this.presenter.getView() == null) {
      return;
    }

    this.presenter.getView().hideLoading();
  }
}
