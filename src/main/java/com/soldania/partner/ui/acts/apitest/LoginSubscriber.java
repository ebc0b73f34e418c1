/*
 * Receives the login reply after ApiPresenterImpl has stored any session. onNext only looks the
 * view up again through the presenter and returns when it is null. Errors go to BaseObserver's
 * handling.
 */
package com.soldania.partner.ui.acts.apitest;

import com.soldania.partner.base.BaseObserver;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.http.response.HttpResponseData;

class LoginSubscriber extends BaseObserver<HttpResponseData> {
  final ApiPresenterImpl presenter;

  /**
   * baseView goes to BaseObserver, and the presenter is kept for later view lookups.
   */
  LoginSubscriber(ApiPresenterImpl presenter, BaseView baseView) {
    super(baseView);
    this.presenter = presenter;
  }

  @Override
  public void onNext(HttpResponseData httpResponseData) {
    ApiContract.ApiView view = presenter.getView();
    if (view == null) return;
  }

  @Override
  public void onError(Throwable t) {
    super.onError(t);
  }
}
