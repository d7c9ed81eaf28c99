/*
 * Otto bus whose posts always reach subscribers on the main thread. A post made on the main thread
 * is delivered directly; a post from any other thread is handed to a main-looper Handler.
 */
package com.norlelin.paladin.coinafrique._base.eventbus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public class MainThreadBus extends Bus {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private void dispatchPost(Object event) {
        post(event);
    }

    @Override
    public void post(final Object event) {
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();

        if (mainThread) {
            super.post(event);
        } else {
            // The queued call runs on the main thread, so its post takes the direct branch.
            mainHandler.post(() -> dispatchPost(event));
        }
    }
}
