/*
 * Contract for the profit screen. ProfitView receives each server response still wrapped with its
 * code and message, and ProfitPresenter declares the requests. ProfitFragment implements the view
 * side. It calls verifyPassword and allotProfit in sequence when a distribute needs a password,
 * and calls allotProfit alone otherwise.
 */
package com.soldania.partner.ui.fragment;

import com.soldania.partner.base.BasePresenter;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.ProfitResult;
import com.soldania.partner.model.bean.StaffResult;
import com.soldania.partner.model.bean.VerifyPasswordResult;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.model.http.response.HttpResponsePageData;

import java.util.List;

public interface ProfitContract {

    interface ProfitView extends BaseView {
        /**
         * ProfitFragment keeps this staff list and passes it to the distribute dialog.
         */
        void onStaffsLoaded(HttpResponseData<List<StaffResult>> response);
        void onProfitsLoaded(HttpResponseData<HttpResponsePageData<ProfitResult>> response);
        void onProfitReceived(HttpResponseData<ProfitResult> response);
        void onVerifyPassword(HttpResponseData<VerifyPasswordResult> response);
        /**
         * The response is raw, without a result type. ProfitFragment reads only its code and
         * message.
         */
        void onProfitAllotted(HttpResponseData response);
    }

    /**
     * Presenter side of the reward flows. It loads staffs and profit pages, receives a reward, and
     * verifies the password before distributing one.
     */
    abstract class ProfitPresenter extends BasePresenter<ProfitView> {
        public abstract void loadStaffs();
        public abstract void receiveProfit(String profitId);
        public abstract void loadProfits(int currentPage, int pageSize, boolean showProgress);
        public abstract void verifyPassword(String password);
        /**
         * ProfitFragment passes as authorityResult the value from its last successful password
         * check. It may be null or empty when no password was required.
         */
        public abstract void allotProfit(String profitId, String staffId, String authorityResult);
    }
}
