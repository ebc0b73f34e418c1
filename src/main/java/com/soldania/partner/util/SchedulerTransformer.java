package com.soldania.partner.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Subscribes upstream on a background scheduler and observes on the main thread.
 */
final class SchedulerTransformer implements ObservableTransformer {

    @Override
    public ObservableSource apply(Observable upstream) {
        // subscribeOn sets where the subscription starts; observeOn switches delivery only for
        // what follows it.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
