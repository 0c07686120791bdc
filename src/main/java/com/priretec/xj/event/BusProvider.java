package com.priretec.xj.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one bus: events posted through EventBus.getDefault() reach subscribers registered
 * here, and the other way round.
 */
public class BusProvider {

    private BusProvider() {
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
