package com.soldania.partner.util;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits the given value once and completes.
 */
final class ValueOnSubscribe implements ObservableOnSubscribe {
    final Object value;

    ValueOnSubscribe(Object value) {
       this.value = value;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        // An exception from onNext or onComplete is passed to onError instead of escaping subscribe.
        try{
            emitter.onNext(value);
            emitter.onComplete();
        }catch (Exception e){
            emitter.onError(e);
        }
    }
}
