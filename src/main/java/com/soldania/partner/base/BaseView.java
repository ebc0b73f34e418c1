package com.soldania.partner.base;

/**
 * Base contract for screen views that presenters report to.
 */
public interface BaseView {
    void showError(String msg);

    void showMessage(String msg);

    void isViewAttached();

    void detachView();

    void hideLoading();
}
