/*
 * Gives ordinary fragments the same presenter lifecycle. A presenter from createPresenter is
 * attached in onViewCreated and initView then runs; onDestroyView detaches and clears it, so a
 * recreated view gets a new one. logout wipes the session, finishes all activities and starts
 * login.
 */
package com.soldania.partner.base;

import android.os.Bundle;
import android.view.View;

import com.soldania.partner.app.App;
import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.ui.acts.login.LoginActivity;

/**
 * <P>Description mvp框架Fragment基类 </p>
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseFragment {

    /**
     * Public here, so outside code can reach it. It is null before onViewCreated and after
     * onDestroyView.
     */
    public P presenter;

    protected void logout() {
        SessionManager.getInstance().clear();
        App.getInstance().finishAllActivities();
        startActivity(LoginActivity.newIntent(context));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
            initView();
        }
    }

    /**
     * Presenter 子类实现此方法创建该Presenter
     */
    protected abstract P createPresenter();

    /**
     * 初始化View
     */
    protected abstract void initView();

}
