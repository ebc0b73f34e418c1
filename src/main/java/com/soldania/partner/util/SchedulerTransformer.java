package com.soldania.partner.util;

import c.a.C;
import c.a.H;
import c.a.I;
import c.a.a.b.b_2;

/**
 * Subscribes upstream on a background scheduler and observes on the main thread.
 */
final class SchedulerTransformer implements I {

    @Override
    public H a(C upstream) {
        // subscribeOn sets where the subscription starts; observeOn switches delivery only for
        // what follows it.
        return upstream.subscribeOn(c.a.m.b_2.b()).observeOn(b_2.a());
    }
}
