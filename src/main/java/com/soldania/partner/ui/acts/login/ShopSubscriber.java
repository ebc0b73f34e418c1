/*
 * Delivers the shop-list response to the view captured at subscribe time. It hides the loading
 * indicator before calling showShops. On error, BaseObserver's own handling runs first and then
 * the indicator is hidden. Unlike LoginSubscriber, it holds the view directly instead of asking
 * the presenter.
 */
package com.soldania.partner.ui.acts.login;

import com.soldania.partner.base.BaseObserver;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.ShopResult;
import com.soldania.partner.model.http.response.HttpResponseData;

import java.util.List;

//门店列表回调
class ShopSubscriber extends BaseObserver<HttpResponseData<List<ShopResult>>> {
  final ShopPresenterImpl presenter;
  final ShopContract.ShopView view;

  ShopSubscriber(ShopPresenterImpl presenter, BaseView baseView, ShopContract.ShopView view) {
    super(baseView);
    this.presenter = presenter;
    this.view = view;
  }

  @Override
  public void onNext(HttpResponseData<List<ShopResult>> data) {
    view.hideLoading();
    view.showShops(data);
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    view.hideLoading();
  }
}
