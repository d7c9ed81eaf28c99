/*
 * Distinguishes whether a profile is viewed by its owner or by others.
 */
package com.norlelin.paladin.coinafrique.profile;

public enum VIEWER {
    ME,
    OTHERS;
}
