/*
 * Maps a progress value through the easing curve picked by InterpolatorType; a type without a case
 * returns progress as is.
 */
package com.norlelin.paladin.coinafrique.utils.InterPolatorUtils;

import androidx.annotation.NonNull;

public class InterpolatorProvider {
    private static float powerEaseIn(float percentageComplete, int power) {
        return (float) Math.pow(percentageComplete, power);
    }

    private static float powerEaseOut(float percentageComplete, int power) {
        return (float) (1 - Math.pow(1 - percentageComplete, power));
    }

    public static float get(@NonNull InterpolatorType type, float progress) {
        switch (type) {
            case CIRCLE_IN:
                // Example: 0.5 gives 1 - sqrt(0.75) ≈ 0.134.
                return (float) -(Math.sqrt(1 - (progress * progress)) - 1);
            case CIRCLE_OUT:
                // progress -= 1F runs before the right operand reads progress, so this is sqrt(1 -
                // (p - 1)²); for example, 0.5 gives ≈ 0.866.
                return (float) Math.sqrt(1 - ((progress -= 1F) * progress));
            case CUBIC_IN:
                return powerEaseIn(progress, 3);
            case CUBIC_OUT:
                return powerEaseOut(progress, 3);
            default:
                return progress;
        }
    }
}
