/*
 * Receives the login response for LoginPresenterImpl, hides the loading indicator and passes the
 * response to the view. On error, BaseObserver's own handling runs first and then the indicator is
 * hidden. The view is looked up through the presenter on each callback, so a view detached while
 * the request ran gets nothing.
 */
package com.soldania.partner.ui.acts.login;

import com.soldania.partner.base.BaseObserver;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.LoginResult;
import com.soldania.partner.model.http.response.HttpResponseData;

//登录回调
class LoginSubscriber extends BaseObserver<HttpResponseData<LoginResult>> {
  final LoginPresenterImpl presenter;
  LoginSubscriber(LoginPresenterImpl presenter, BaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onNext(HttpResponseData<LoginResult> loginResultHttpResponseData) {
    // A detached view means the response is dropped without any UI call.
    if (presenter.getView() == null) {
      return;
    }
    presenter.getView().hideLoading();
    presenter.getView().showLoginResult(loginResultHttpResponseData);
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    if (presenter.getView() == null) {
      return;
    }
    presenter.getView().hideLoading();
  }
}
