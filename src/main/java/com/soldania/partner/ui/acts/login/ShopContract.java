/*
 * Pairs a shop-list view that gets the raw list response with an abstract presenter whose
 * loadShops call takes no arguments.
 */
package com.soldania.partner.ui.acts.login;

import com.soldania.partner.base.BasePresenter;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.ShopResult;
import com.soldania.partner.model.http.response.HttpResponseData;

import java.util.List;

public interface ShopContract {
    interface ShopView extends BaseView {
        void showShops(HttpResponseData<List<ShopResult>> data);
    }

    abstract class ShopPresenter extends BasePresenter<ShopView> {
        public abstract void loadShops();
    }
}
