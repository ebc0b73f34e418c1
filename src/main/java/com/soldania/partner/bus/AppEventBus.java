/*
 * Wraps the default greenrobot EventBus behind one shared instance.
 */
package com.soldania.partner.bus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus; subscribers use @Subscribe(threadMode = MAIN).
 */
public class AppEventBus {
    private static final AppEventBus INSTANCE = new AppEventBus();

    private final EventBus eventBus = EventBus.getDefault();

    public static AppEventBus getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        // EventBus throws when a subscriber registers twice, so a repeat call here does nothing.
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        // There is no registration check here, unlike register.
        eventBus.unregister(subscriber);
    }

    public void post(Object event) {
        eventBus.post(event);
    }
}
