/*
 * Passes the staff list reply from loadStaffs to the view's onStaffsLoaded. It never calls
 * hideLoading, which matches loadStaffs showing no indicator. On error, BaseObserver handles it
 * and the stack trace is printed, but the view is not changed.
 */
package com.soldania.partner.ui.fragment;

import com.soldania.partner.base.BaseObserver;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.StaffResult;
import com.soldania.partner.model.http.response.HttpResponseData;

import java.util.List;

class StaffListSubscriber extends BaseObserver<HttpResponseData<List<StaffResult>>> {

    final ProfitPresenterImpl presenter;

    StaffListSubscriber(ProfitPresenterImpl presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(HttpResponseData<List<StaffResult>> staffsResponse) {
        if (presenter.getView() == null) {
            return;
        }

        presenter.getView().onStaffsLoaded(staffsResponse);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
        if (presenter.getView() == null) {
            return;
        }
    }
}
