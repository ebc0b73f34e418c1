/*
 * Fetches the shop list from the partner host. It shows the view's loading indicator first and
 * passes the result to ShopSubscriber. With no attached view, no request is made. The Disposable
 * goes to addSubscription.
 */
package com.soldania.partner.ui.acts.login;

import io.reactivex.disposables.Disposable;

import com.soldania.partner.model.http.HostType;
import com.soldania.partner.model.http.RetrofitManager;
import com.soldania.partner.util.RxSchedulers2;

public class ShopPresenterImpl extends ShopContract.ShopPresenter {

    public ShopPresenterImpl() {}

    public static ShopPresenterImpl newInstance() {
        return new ShopPresenterImpl();
    }

    @Override
    public void loadShops() {
        ShopContract.ShopView view = getView();
        if (view == null) {
            return;
        }

        view.showLoading();
        // The same view is passed twice: as the BaseView for BaseObserver and as the ShopView that
        // receives the list.
        Disposable subscription = RetrofitManager.getInstance(HostType.PARTNER_HOST).getShops()
                .compose(RxSchedulers2.applySchedulers())
                .subscribeWith(new ShopSubscriber(this, getView(), view));

        addSubscription(subscription);
    }
}
