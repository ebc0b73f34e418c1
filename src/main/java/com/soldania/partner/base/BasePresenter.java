package com.soldania.partner.base;

import c.a.c.b_2;
import c.a.c.c_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * The view is held weakly so the presenter never keeps it alive. getView dereferences viewRef,
 * which is null before attachView and after detachView.
 */
public abstract class BasePresenter<V> {
    protected Reference<V> viewRef;
    protected b_2 subscriptions;

    /**
     * The subscription container is only created on first use.
     */
    protected void addSubscription(c_2 subscription) {
        if (subscriptions == null) {
            subscriptions = new b_2();
        }
        subscriptions.b(subscription);
    }

    public V getView() {
        return viewRef.get();
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    protected void clearSubscriptions() {
        if (subscriptions != null) {
            subscriptions.a();
        }
    }

    public void attachView(V view) {
        viewRef = new WeakReference<V>(view);
    }

    public void detachView() {
        if (isViewAttached()) {
            viewRef.clear();
            viewRef = null;
        }
        clearSubscriptions();
    }
}
