/*
 * Adds a presenter to BaseActivity. It is created and attached after the base onCreate, which
 * means after initData and initViews have run, and it is detached and dropped in onDestroy.
 */
package com.soldania.partner.base;

import android.os.Bundle;

import com.soldania.partner.app.App;
import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.ui.acts.login.LoginActivity;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    /**
     * BasePresenter
     */
    public P presenter;

    /**
     * create a Presenter instance
     */
    protected abstract P createPresenter();

    /**
     * execute after presenter attached.
     */
    protected abstract void onPresenterAttached();


    // 清除会话、关闭所有页面并跳转到登录页
    protected void toLogin() {
        SessionManager.getInstance().clear();
        App.getInstance().finishAllActivities();
        startActivity(LoginActivity.newIntent(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter is still null while initData and initViews run, so onPresenterAttached is the
        // first hook where it is set. That hook runs only if createPresenter returns non-null.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            onPresenterAttached();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }
}
