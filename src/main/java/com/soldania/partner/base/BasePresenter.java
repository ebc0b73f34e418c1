/*
 * Base for presenters that hold their view weakly and collect RxJava subscriptions, so both can be
 * released together. Call attachView before getView. detachView drops the view and disposes every
 * tracked subscription.
 */
package com.soldania.partner.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> {
    protected Reference<V> viewRef;
    protected CompositeDisposable subscriptions;

    /**
     * The container is created lazily, on the first subscription added.
     */
    protected void addSubscription(Disposable subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeDisposable();
        }
        subscriptions.add(subscription);
    }

    public V getView() {
        return viewRef.get();
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    /**
     * clear() disposes the tracked subscriptions but keeps the container usable, so a later
     * addSubscription still works.
     */
    protected void clearSubscriptions() {
        if (subscriptions != null) {
            subscriptions.clear();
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
