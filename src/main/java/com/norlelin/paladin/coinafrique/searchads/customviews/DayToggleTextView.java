/*
 * A toggle that shows a number with a label and colours both by its state: the primary colour when
 * active, the dark icon colour when inactive. It has no click handling of its own. A parent sets
 * its value and label, drives it through switchState and reads the state back with
 * getCurrentState.
 */
package com.norlelin.paladin.coinafrique.searchads.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norlelin.paladin.coinafrique.R;

public class DayToggleTextView extends LinearLayout{

    TextView  valueView;
    TextView labelView;
    View rootView;

    private String label;
    private int value;

    public static final int STATE_ACTIVE = 1;
    public static final int STATE_INACTIVE = 0;

    /**
     * Starts inactive, matching the dark colours that updateColors applies during construction.
     */
    private int currentState = STATE_INACTIVE;

    public DayToggleTextView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // Every constructor runs this, so rootView and both text views are set before any setter
        // can be called.
        rootView = LinearLayout.inflate(context, R.layout.day_toogle_view, this);
        valueView = (TextView) rootView.findViewById(R.id.value);
        labelView = (TextView) rootView.findViewById(R.id.label);

        updateColors();
    }

    private void updateColors() {
        valueView.setTextColor(getContext().getResources().getColor(R.color.icon_dark_color));
        labelView.setTextColor(getContext().getResources().getColor(R.color.icon_dark_color));
    }

    public int getCurrentState() {
        return currentState;
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;

        if (rootView == null)
            throw new RuntimeException("DayRangeView must be initialized");
        labelView.setText(label);

    }

    public void setValue(int dayValue) {
        value = dayValue;

        if (rootView == null)
            throw new RuntimeException("DayRangeView must be initialized");
        // Shown as plain decimal text, e.g. 30 becomes "30"; the int itself is kept for getValue.
        valueView.setText(String.valueOf(dayValue));
    }

    /**
     * A state other than the two constants leaves the colours as they were but is still stored, so
     * getCurrentState can return it.
     */
    public void switchState(int state) {
        if (state == STATE_ACTIVE) {
            valueView.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            labelView.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
        } else if (state == STATE_INACTIVE) {
            valueView.setTextColor(getContext().getResources().getColor(R.color.icon_dark_color));
            labelView.setTextColor(getContext().getResources().getColor(R.color.icon_dark_color));
        }
        this.currentState = state;
    }

    public DayToggleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DayToggleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
