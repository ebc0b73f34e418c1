/*
 * Gives request chains one transformer, cast unchecked to whatever element type the caller
 * composes it into.
 */
package com.soldania.partner.util;

import io.reactivex.ObservableTransformer;

/**
 * Requests run on a background thread and answer on the main thread.
 */
public class RxSchedulers2 {

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return (ObservableTransformer<T, T>) new SchedulerTransformer();
    }
}
