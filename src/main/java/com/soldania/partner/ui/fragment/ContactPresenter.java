/*
 * Issues the member statistics and logout requests against the partner host, applies the shared
 * schedulers and registers each subscription through addSubscription. Results go to
 * ContactObserver and LogoutObserver, which call back into the attached view.
 */
package com.soldania.partner.ui.fragment;

import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.model.http.HostType;
import com.soldania.partner.model.http.RetrofitManager;
import com.soldania.partner.util.RxSchedulers2;

public class ContactPresenter extends ContactContract.Presenter {

    @Override
    public void loadContacts(boolean showLoading, int dateRangeType, String startDate, String endDate) {
        // Without an attached view no request is made, so no loading indicator is left without a
        // matching hide.
        if (getView() == null) {
            return;
        }
        if (showLoading) {
            getView().showLoading();
        }
        // The period type and both bounds are passed through unchanged; null bounds go with the
        // full-history type 0.
        addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST).getContacts(dateRangeType,
                startDate, endDate).compose(RxSchedulers2.applySchedulers())
                .subscribeWith(new ContactObserver(this,getView(),showLoading)));
    }

    @Override
    public void logout() {
        if (getView() == null) {
            return;
        }
        // Logout always shows loading, which is why LogoutObserver hides it unconditionally.
        getView().showLoading();
        addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST).doLogout().compose(RxSchedulers2.applySchedulers())
                .doOnNext(data -> {
                    if (data == null) {
                        return;
                    }
                    int code = data.getCode();
                    if (200 == code) {
                        // 清除数据
                        SessionManager.getInstance().clear();
                    }
                }).subscribeWith(new LogoutObserver(this,getView()))
        );
    }

    public static ContactPresenter newInstance() {
        return new ContactPresenter();
    }
}
