/*
 * Selects which curve InterpolatorProvider.get applies to progress.
 */
package com.norlelin.paladin.coinafrique.utils.InterPolatorUtils;

/**
 * 几种常用的插值器
 */


public enum InterpolatorType {
    CUBIC_IN,
    CUBIC_OUT,
    CIRCLE_IN,
    CIRCLE_OUT
}
