/*
 * Shares failure handling among request observers: subclasses write onNext, and onError and the
 * empty onComplete come from here.
 */
package com.soldania.partner.base;

import com.soldania.partner.util.StringUtils;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of one request that is also its Disposable. A failed request (no connection, a bad
 * answer) hides the loading dialog and tells the user why.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
    private final BaseView view;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    @Override
    public void onError(Throwable e) {
        // With a null view the failure is dropped silently: no dialog is hidden and no message is
        // shown.
        if (view != null) {
            view.hideLoading();
            String reason = e.getMessage();
            // When StringUtils finds the exception message empty, only the bare prefix text is
            // shown.
            view.showMessage(StringUtils.isNotEmpty(reason) ? "网络请求失败:" + reason : "网络请求失败");
        }
    }

    @Override
    public void onComplete() {
    }
}
