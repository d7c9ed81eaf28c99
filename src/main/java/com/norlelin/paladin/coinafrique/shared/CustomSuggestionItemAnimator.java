/*
 * Declares two static interpolators, each built once with factor 3: a decelerating curve that
 * eases out and an accelerating curve that eases in.
 */
package com.norlelin.paladin.coinafrique.shared;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

    public class CustomSuggestionItemAnimator {
        private final static Interpolator decelerateInterpolator = new DecelerateInterpolator(3f);
        private final static Interpolator accelerateInterpolator = new AccelerateInterpolator(3f);
    }
