package com.norlelin.paladin.coinafrique;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backendstub.BackendStub;

/**
 * Starts the stand-in backend once per test JVM and points the app's API factory at it (the
 * system property must be set before Koin builds the Retrofit services); lets a test wait for
 * work that ends on the main looper.
 */
public final class AppTestSupport {

    private static BackendStub server;

    private AppTestSupport() {
    }

    public static synchronized BackendStub backend() {
        if (server == null) {
            server = BackendStub.start(0);
            System.setProperty("coinafrique.api.url", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
