/*
 * Hides a FloatingActionButton while the content inside a CoordinatorLayout scrolls toward its end
 * and shows it again when scrolling back. The coordinator first asks onStartNestedScroll whether
 * to follow a nested scroll, then reports each step to onNestedScroll, where the sign of the
 * consumed vertical distance picks hide or show.
 */
package com.norlelin.paladin.coinafrique.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ScrollAwareFABBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {

    public static final String TAG = LogUtils.makeLogTag(ScrollAwareFABBehavior.class);

    /**
     * This two-argument signature lets the layout create the behavior from an XML layout_behavior
     * attribute.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        LogUtils.LOGD(TAG, "AXE : " + nestedScrollAxes);
        // Equality means only a purely vertical scroll is claimed here; any other axes value is
        // left to the superclass.
        return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL) || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        LogUtils.LOGD(TAG, "DY : " + dyConsumed);
        // Only consumed distance counts, so dragging past the end of the content, which is
        // unconsumed, changes nothing.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public void onHidden(FloatingActionButton fab) {
                    super.onHidden(fab);
                    // INVISIBLE rather than GONE, so the button still receives nested scroll events.
                    fab.setVisibility(View.INVISIBLE);
                }
            });
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            // A negative consumed distance means the content moved back toward its start.
            child.show();
        }
    }
}
