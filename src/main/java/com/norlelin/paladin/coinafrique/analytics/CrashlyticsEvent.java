/*
 * Thin wrappers over Crashlytics that drop null arguments instead of passing them on. Messages
 * become log lines attached to reports, and throwables are recorded as non-fatal reports.
 */
package com.norlelin.paladin.coinafrique.analytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsEvent {

    public static void logEvent(String message) {
        if(message != null) {
            FirebaseCrashlytics.getInstance().log(message);
        }
    }

    public static void logNonFatalException(Throwable exception) {
        if(exception != null) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Lets a plain message be recorded through logNonFatalException.
     */
    public static class GenericMessageException extends Exception {
        public GenericMessageException(String message) {
            super(message);
        }
    }
}
