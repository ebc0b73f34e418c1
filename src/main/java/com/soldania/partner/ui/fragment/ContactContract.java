/*
 * Pairs a view that receives the contacts answer and the logout answer with an abstract presenter
 * bound to that view through BasePresenter.
 */
package com.soldania.partner.ui.fragment;

import com.soldania.partner.base.BasePresenter;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.ContactResult;
import com.soldania.partner.model.http.response.HttpResponseData;

/**
 * Contact tab contract: the presenter loads the contact statistics of a date range and logs out.
 */
public interface ContactContract {
    interface View extends BaseView {
        void showContacts(HttpResponseData<ContactResult> data);

        /**
         * Raw HttpResponseData, because the logout answer has no typed result.
         */
        void onLogoutResult(HttpResponseData data);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Passing showLoading as false lets pull to refresh reload without the loading dialog.
         */
        public abstract void loadContacts(boolean showLoading, int dateRangeType, String startDate, String endDate);

        public abstract void logout();
    }
}
