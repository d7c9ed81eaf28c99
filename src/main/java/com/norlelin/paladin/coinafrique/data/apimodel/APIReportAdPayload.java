/*
 * Report request carrying only the ad id and message text, with no token field.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

public class APIReportAdPayload {

    public String ad_id;
    public String message;

}
