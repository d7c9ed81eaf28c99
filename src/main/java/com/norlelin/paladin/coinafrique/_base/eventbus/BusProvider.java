/*
 * Holds a single process-wide MainThreadBus, created when the class loads and returned to every
 * caller of getInstance.
 */
package com.norlelin.paladin.coinafrique._base.eventbus;

import com.squareup.otto.Bus;

public class BusProvider {

    private final static Bus bus = new MainThreadBus();

    private BusProvider() {
    }

    public static synchronized Bus getInstance() {
        return bus;
    }
}
