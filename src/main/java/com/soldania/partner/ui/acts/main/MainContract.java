/*
 * Declares the main screen's contract: the view shows a logout response, and the presenter, bound
 * to that view type, must provide logout.
 */
package com.soldania.partner.ui.acts.main;

import com.soldania.partner.base.BasePresenter;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.http.response.HttpResponseData;

public interface MainContract {

    interface MainView extends BaseView {
        void showResponse(HttpResponseData httpResponseData);
    }

    abstract class MainPresenter extends BasePresenter<MainView> {

        public abstract void logout();
    }
}
