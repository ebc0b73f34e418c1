/*
 * Ties a presenter to a dialog fragment's view lifetime. onViewCreated asks the subclass for a
 * presenter, attaches this fragment as its view and then calls initView; onDestroyView detaches
 * the presenter and drops it. logout clears the session, closes every open activity and opens the
 * login screen.
 */
package com.soldania.partner.base;

import android.os.Bundle;
import android.view.View;

import com.soldania.partner.app.App;
import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.ui.acts.login.LoginActivity;

/**
 * <P>Description MVP的DialogFragment基类 </p>
 */
public abstract class BaseMvpDialogFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseDialogFragment {

    protected P presenter;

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
            // Unchecked cast: a subclass must itself implement V. initView is skipped when
            // createPresenter returns null.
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
