/*
 * Response pairing an integer error code with a message text.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

public class APISoldResponse {

    public int error;
    public String message;

}
