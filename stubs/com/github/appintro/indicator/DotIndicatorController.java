// Stand-in for AppIntro 6 (com.github.appintro.indicator.DotIndicatorController); not the real library.
// A row of round dots, the selected one opaque, the others translucent.
package com.github.appintro.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class DotIndicatorController extends LinearLayout implements IndicatorController {

    /**
     * Both colours are fixed in this stub with no way to change them, whereas the library's
     * indicator controllers let the app set the selected and unselected colours.
     */
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.argb(0x80, 0xFF, 0xFF, 0xFF);
    private int slideCount;

    public DotIndicatorController(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    public View newInstance(Context context) {
        return this;
    }

    @Override
    public void initialize(int slideCount) {
        this.slideCount = slideCount;
        removeAllViews();
        int size = dp(8);
        int margin = dp(4);
        for (int i = 0; i < slideCount; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(unselectedColor);
            dot.setBackground(shape);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            addView(dot, lp);
        }
        selectPosition(0);
    }

    @Override
    public void selectPosition(int index) {
        for (int i = 0; i < slideCount && i < getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) getChildAt(i).getBackground();
            shape.setColor(i == index ? selectedColor : unselectedColor);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
