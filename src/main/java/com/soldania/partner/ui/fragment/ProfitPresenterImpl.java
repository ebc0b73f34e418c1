/*
 * Presenter for the profit screen. Each method returns at once if no view is attached, validates
 * its input and may show a loading indicator. It then subscribes a matching observer to a
 * PARTNER_HOST request, run through RxSchedulers2 and registered with addSubscription. Observers
 * that pair with a shown indicator hide it and hand the reply to the view. They read the view
 * again when the reply arrives, so a reply is dropped if the view is gone.
 */
package com.soldania.partner.ui.fragment;

import com.soldania.partner.model.http.HostType;
import com.soldania.partner.model.http.RetrofitManager;
import com.soldania.partner.util.EncryptUtils;
import com.soldania.partner.util.NumberUtils;
import com.soldania.partner.util.RxSchedulers2;
import com.soldania.partner.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ProfitPresenterImpl extends ProfitContract.ProfitPresenter {

    public static ProfitPresenterImpl create() {
        return new ProfitPresenterImpl();
    }

    @Override
    public void loadProfits(int pageNo, int pageSize, boolean showLoading) {
        if (getView() == null) {
            return;
        }
        // The refresh listener passes true and the load-more listener passes false. The subscriber
        // gets the same flag, so it hides the indicator only when one was shown.
        if (showLoading) {
            getView().showLoading();
        }
        addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST).getProfits(pageNo, pageSize)
                .compose(RxSchedulers2.applySchedulers())
                .subscribeWith(new ProfitPageSubscriber(this, getView(), showLoading)));
    }

    @Override
    public void verifyPassword(String password) {
        if (getView() == null) {
            return;
        }
        // An empty password stops here with a message, and no request or indicator is started.
        if (StringUtils.isEmpty(password)) {
            getView().showMessage("password is empty");
            return;
        }
        if (NumberUtils.isNotInRange(password.length(), 8, 20)) {
            getView().showMessage("密码长度为8-20个字符");
            return;
        }
        // Only the encrypted form of the password is put in the request map.
        Map param = new HashMap();
        param.put("password", EncryptUtils.encrypt(password));
        // The indicator is opened only after every check passes, so a rejected input never leaves
        // one that VerifyPasswordSubscriber would have to close.
        getView().showLoading("正在验证密码...");
        addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST).doVerifyPassword(param)
                .compose(RxSchedulers2.applySchedulers())
                .subscribeWith(new VerifyPasswordSubscriber(this, getView())));
    }

    @Override
    public void loadStaffs() {
        if (getView() == null) {
            return;
        }
        // No indicator is shown for the staff list, and StaffListSubscriber does not hide one.
        addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST).getStaffs()
                .compose(RxSchedulers2.applySchedulers())
                .subscribeWith(new StaffListSubscriber(this, getView())));
    }

    @Override
    public void receiveProfit(String profitId) {
        if (getView() == null) {
            return;
        }
        // profitId is required. It is sent as "id" to doReceiveProfit, and the reply goes through
        // ProfitDetailSubscriber.
        if (StringUtils.isEmpty(profitId)) {
            getView().showMessage("id is empty");
            return;
        }
        Map param = new HashMap();
        param.put("id", profitId);
        getView().showLoading("正在签收...");
        addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST).doReceiveProfit(param)
                .compose(RxSchedulers2.applySchedulers())
                .subscribeWith(new ProfitDetailSubscriber(this, getView())));
    }

    @Override
    public void allotProfit(String profitId, String staffId, String authorityResult) {
        if (getView() == null) {
            return;
        }
        if (StringUtils.isEmpty(profitId)) {
            getView().showMessage("id is empty");
            return;
        }
        // The id is always sent, while staffId and authorityResult are added only when StringUtils
        // reports them non-empty. For example, staffId "s1" with an empty authorityResult gives a
        // map holding only id and staffId.
        Map param = new HashMap();
        param.put("id", profitId);
        if (StringUtils.isNotEmpty(staffId)) {
            param.put("staffId", staffId);
        }
        if (StringUtils.isNotEmpty(authorityResult)) {
            param.put("authorityResult", authorityResult);
        }
        // Shown without text and closed again by AllotProfitSubscriber on either path.
        getView().showLoading();
        addSubscription(RetrofitManager.getInstance(HostType.PARTNER_HOST).doAllotProfit(param)
                .compose(RxSchedulers2.applySchedulers())
                .subscribeWith(new AllotProfitSubscriber(this, getView())));
    }

}
