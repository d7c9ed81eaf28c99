/*
 * Models the install-event request and reply that Gson serialises. Payload nests a Properties
 * object (device id, commercial code, timestamp) beside the event name. The broadcast constants
 * name the action and extras used to report the tracking result.
 */
package com.norlelin.paladin.coinafrique.analytics.model;

import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;

public class CAEvent {

    public static final String APP_UPLOAD = "app_upload";

    public static final String ACTION_TRACKING = "com.norlelin,coinafrique.paladin.TRACKING_ACTION";

    /**
     * The source-retention StringDef lets lint limit Payload's event argument to APP_UPLOAD. It
     * has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({APP_UPLOAD})
    public @interface EventName {
    }

    public interface EventBroadcastParam {
        String SUCCESSFUL_INSTALL_TRACK = "SUCCESSFUL_INSTALL_TRACK";
        String FAILED_INSTALL_TRACK = "FAILED_INSTALL_TRACK";
        String FAILED_STATUS = "FAILED_STATUS";
    }

    /**
     * The SerializedName annotations set the snake_case JSON keys. timestamp is sent under its
     * field name.
     */
    private static class Properties {
        @SerializedName("device_id")
        String deviceId;
        @SerializedName("commercial_code")
        String commercialCode;
        long timestamp;
    }

    public static class Response {
        String status;
    }

    /**
     * The payload of the request
     */
    public static class Payload {
        Properties properties;
        String event;

        public Payload(String deviceId, String commercialCode, @EventName String event) {
            properties = new Properties();
            properties.deviceId = deviceId;
            properties.commercialCode = commercialCode;
            // Turns milliseconds into whole seconds by multiplying by 0.001 and truncating, so
            // 1700000000999 ms gives 1700000000.
            properties.timestamp = (long)(Calendar.getInstance().getTimeInMillis() * 0.001);
            this.event = event;
        }
    }
}
