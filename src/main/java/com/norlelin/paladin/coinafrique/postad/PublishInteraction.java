/*
 * Declares one no-argument publishAd callback with no return value.
 */
package com.norlelin.paladin.coinafrique.postad;

public interface PublishInteraction {
    void publishAd();
}
