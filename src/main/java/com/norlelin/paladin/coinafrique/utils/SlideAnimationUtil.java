/*
 * Starts one of four slide animations from the app's animation resources on a view; each public
 * method only picks the resource and delegates to startAnimation.
 */
package com.norlelin.paladin.coinafrique.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.norlelin.paladin.coinafrique.R;

public class SlideAnimationUtil {
    /**
     * Loads the animation anew on each call and starts it on the view; the view's visibility is
     * left unchanged.
     */
    private static void startAnimation(Context context, View view, int resourceId) {
        Animation anim = AnimationUtils.loadAnimation(context, resourceId);
        view.startAnimation(anim);
    }

    public static void slideInFromLeft(Context context, View view) {
        startAnimation(context, view, R.anim.slide_from_left);
    }

    public static void slideInFromRight(Context context, View view) {
        startAnimation(context, view, R.anim.slide_from_right);
    }

    public static void slideOutToLeft(Context context, View view) {
        startAnimation(context, view, R.anim.slide_to_left);
    }

    public static void slideOutToRight(Context context, View view) {
        startAnimation(context, view, R.anim.slide_to_right);
    }
}
