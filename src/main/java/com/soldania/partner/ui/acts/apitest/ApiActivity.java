/*
 * A test screen whose handlers call the presenter: doLogin runs presenter.login and doLogout runs
 * presenter.logout. The handlers have the public void name(View) shape that an android:onClick
 * attribute needs. The presenter comes from createPresenter and is reached through the inherited
 * presenter field.
 */
package com.soldania.partner.ui.acts.apitest;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.soldania.partner.R;
import com.soldania.partner.base.BaseMvpActivity;

public class ApiActivity extends BaseMvpActivity<ApiContract.ApiPresenter> implements ApiContract.ApiView {
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, ApiActivity.class);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_api;
    }

    /**
     * The return type narrows to ApiPresenterImpl, and the base class exposes it as presenter.
     */
    @Override
    protected ApiPresenterImpl createPresenter() {
        return ApiPresenterImpl.newInstance();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The request is asynchronous, so this returns at once.
     */
    public void doLogin(View v) {
        presenter.login();
    }

    public void doSign(View v) {

    }

    public void getStaffs(View v) {

    }

    public void getAdminGratuity(View v) {

    }

    public void doAllot(View v) {

    }

    public void getTurnover(View v) {

    }

    public void getProfits(View v) {

    }

    public void getGratuity(View v) {

    }

    public void getContacts(View v) {

    }

    public void getReferral(View v) {

    }

    /**
     * Also asynchronous; the session is cleared later, when a 200 reply arrives.
     */
    public void doLogout(View v) {
        presenter.logout();
    }

    @Override
    protected void onPresenterAttached() {

    }
}
