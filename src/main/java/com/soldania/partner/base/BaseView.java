/*
 * Loading-indicator and message calls a presenter makes on its screen.
 */
package com.soldania.partner.base;

public interface BaseView {
    void showLoading(String msg);

    void showMessage(String msg);

    void showUncancelableLoading();

    void showLoading();

    void hideLoading();
}
