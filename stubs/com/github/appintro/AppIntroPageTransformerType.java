// Stand-in for AppIntro 6 (com.github.appintro.AppIntroPageTransformerType); not the real library.
// Page animations for the intro's ViewPager; only Zoom is provided.
package com.github.appintro;

import android.view.View;

public abstract class AppIntroPageTransformerType {

    AppIntroPageTransformerType() {
    }

    /** Applied by AppIntro2 as its ViewPager.PageTransformer. */
    abstract void transformPage(View page, float position);

    /** Pages shrink and fade while they move out, and grow back while they move in. */
    public static final class Zoom extends AppIntroPageTransformerType {
        public static final Zoom INSTANCE = new Zoom();

        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.5f;

        private Zoom() {
        }

        @Override
        void transformPage(View page, float position) {
            if (position < -1f || position > 1f) {
                page.setAlpha(0f);
                return;
            }
            float scale = Math.max(MIN_SCALE, 1f - Math.abs(position));
            int width = page.getWidth();
            int height = page.getHeight();
            float verticalMargin = height * (1f - scale) / 2f;
            float horizontalMargin = width * (1f - scale) / 2f;
            page.setTranslationX(position < 0 ? horizontalMargin - verticalMargin / 2f
                    : -horizontalMargin + verticalMargin / 2f);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1f - MIN_SCALE) * (1f - MIN_ALPHA));
        }
    }
}
