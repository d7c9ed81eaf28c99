/*
 * Adapts an InterpolatorType to Android's TimeInterpolator, so an animator gets its eased fraction
 * from InterpolatorProvider.get.
 */
package com.norlelin.paladin.coinafrique.utils.InterPolatorUtils;

import android.animation.TimeInterpolator;

/**
 * 给view进行动画时使用的插值器
 */


public class ViewInterpolator implements TimeInterpolator {
    private final InterpolatorType interpolatorType;

    public ViewInterpolator(InterpolatorType interpolator) {
        this.interpolatorType = interpolator;
    }

    @Override
    public float getInterpolation(float input) {
        // A null type makes the switch in get throw NullPointerException.
        return InterpolatorProvider.get(interpolatorType, input);
    }

    public InterpolatorType getInterpolatorType() {
        return interpolatorType;
    }
}
