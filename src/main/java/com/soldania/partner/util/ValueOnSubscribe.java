package com.soldania.partner.util;

import c.a.n_2;
import c.a.o_2;

/**
 * Emits the given value once and completes.
 */
final class ValueOnSubscribe implements o_2 {
    final Object value;

    ValueOnSubscribe(Object value) {
       this.value = value;
    }

    @Override
    public void a(n_2 emitter) throws Exception {
        // An exception from onNext or onComplete is passed to onError instead of escaping a.
        try{
            emitter.onNext(value);
            emitter.onComplete();
        }catch (Exception e){
            emitter.onError(e);
        }
    }
}
