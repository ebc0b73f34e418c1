/*
 * Receives the member statistics response for ContactPresenter and forwards it to the view's
 * showContacts. It hides the loading indicator only when this request showed one, and does nothing
 * once the view is detached.
 */
package com.soldania.partner.ui.fragment;

import com.soldania.partner.base.BaseObserver;
import com.soldania.partner.base.BaseView;
import com.soldania.partner.model.bean.ContactResult;
import com.soldania.partner.model.http.response.HttpResponseData;

class ContactObserver extends BaseObserver<HttpResponseData<ContactResult>> {

    /**
     * Mirrors the showLoading flag passed to loadContacts, so hideLoading is paired only with a
     * matching showLoading.
     */
    final boolean showLoading;

    ContactObserver(ContactPresenter presenter, BaseView view, boolean showLoading) {
        super(view);
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    final ContactPresenter presenter;
    @Override
    public void onNext(HttpResponseData<ContactResult> data) {
        if (presenter.getView() == null) {
            return;
        }
        if (showLoading) {
            presenter.getView().hideLoading();
        }
        presenter.getView().showContacts(data);
    }

    @Override
    public void onError(Throwable throwable) {
        // The base observer's error handling runs first; this then only hides loading, without
        // calling showContacts.
        super.onError(throwable);
        if (presenter.getView() == null) {
            return;
        }
        if (showLoading) {
            presenter.getView().hideLoading();
        }
    }
}
