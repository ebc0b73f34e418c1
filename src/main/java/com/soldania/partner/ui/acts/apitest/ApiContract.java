/*
 * Pairs the API test view with its presenter: the view adds nothing to BaseView, and any presenter
 * must supply login and logout.
 */
package com.soldania.partner.ui.acts.apitest;

import com.soldania.partner.base.BasePresenter;
import com.soldania.partner.base.BaseView;

public interface ApiContract {

    interface ApiView extends BaseView {

    }

    abstract class ApiPresenter extends BasePresenter<ApiView> {

        public abstract void login();
        public abstract void logout();
    }
}
