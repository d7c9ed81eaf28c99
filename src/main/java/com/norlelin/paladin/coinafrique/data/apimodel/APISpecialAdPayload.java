/*
 * Empty marker interface: it declares no methods, so implementing it only adds a type.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

public interface APISpecialAdPayload {
}
