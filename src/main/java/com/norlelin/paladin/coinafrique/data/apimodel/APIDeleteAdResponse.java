package com.norlelin.paladin.coinafrique.data.apimodel;

/**
 * Body of the delete-ad answer. Only the HTTP status is read, so no field is mapped.
 */
public class APIDeleteAdResponse {
}
