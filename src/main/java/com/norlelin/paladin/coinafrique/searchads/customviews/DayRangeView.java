/*
 * A row of three mutually exclusive toggles for picking a 24-hour, 7-day or 30-day window, or
 * none. Each constructor inflates the layout, finds the toggles and gives them their values,
 * labels and click handlers. mSelectedRange holds one of the RANGE_ codes and is kept in step with
 * whichever toggle is active. Clicks update the code and repaint directly, while setSelectedRange
 * and setSelectedRangeUsingValue set the code first and then let updateToggles repaint all three.
 * getSelectedRange hands back the active toggle so a caller can read its value.
 */
package com.norlelin.paladin.coinafrique.searchads.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.norlelin.paladin.coinafrique.R;
import com.orhanobut.logger.Logger;

public class DayRangeView extends LinearLayout{

    DayToggleTextView hoursToggle;
    DayToggleTextView daysSevenToggle;
    DayToggleTextView daysThirtyToggle;
    /**
     * Holds a RANGE_ code. Because it is a public field, writing it directly repaints nothing; use
     * setSelectedRange to keep the toggles in step.
     */
    public int mSelectedRange = 0;

    /**
     * Internal codes 0 to 3, distinct from the day values 24, 7 and 30 that the toggles show.
     */
    public static final int RANGE_NONE = 0;
    public static final int RANGE_24_HOURS = 1;
    public static final int RANGE_7_DAYS = 2;
    public static final int RANGE_30_DAYS = 3;

    View rootView;
    public DayRangeView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as root attaches the layout's children to this view and returns this
        // view, so rootView is the view itself.
        rootView = LinearLayout.inflate(context, R.layout.day_range_view, this);
        hoursToggle = (DayToggleTextView) rootView.findViewById(R.id.hours_24);
        daysSevenToggle = (DayToggleTextView) rootView.findViewById(R.id.days_7);
        daysThirtyToggle = (DayToggleTextView) rootView.findViewById(R.id.days_30);

        // Must run after the lookups above, because it writes to all three toggles.
        setupListeners();
    }

    /**
     * Repaints all three toggles from mSelectedRange, so exactly one toggle is active, or none.
     */
    private void updateToggles() {
        switch (mSelectedRange) {
            case RANGE_24_HOURS: {
                hoursToggle.switchState(DayToggleTextView.STATE_ACTIVE);
                daysSevenToggle.switchState(DayToggleTextView.STATE_INACTIVE);
                daysThirtyToggle.switchState(DayToggleTextView.STATE_INACTIVE);
                break;
            }
            case RANGE_7_DAYS: {
                daysSevenToggle.switchState(DayToggleTextView.STATE_ACTIVE);
                hoursToggle.switchState(DayToggleTextView.STATE_INACTIVE);
                daysThirtyToggle.switchState(DayToggleTextView.STATE_INACTIVE);;
                break;
            }
            case RANGE_30_DAYS: {
                daysThirtyToggle.switchState(DayToggleTextView.STATE_ACTIVE);;
                daysSevenToggle.switchState(DayToggleTextView.STATE_INACTIVE);;
                hoursToggle.switchState(DayToggleTextView.STATE_INACTIVE);;
                break;
            }
            // Any code other than 1 to 3, including RANGE_NONE itself, lands here. The code is set
            // to RANGE_NONE, all toggles go inactive and an error is logged, so clearing the
            // selection also logs.
            default: {
               mSelectedRange = RANGE_NONE;
                daysSevenToggle.switchState(DayToggleTextView.STATE_INACTIVE);;
                hoursToggle.switchState(DayToggleTextView.STATE_INACTIVE);;
                daysThirtyToggle.switchState(DayToggleTextView.STATE_INACTIVE);;
                Logger.e("No range found");
                break;
            }
        }

    }

    private void setupListeners() {

        // getSelectedRangeFromValue maps these numbers, 24, 7 and 30, back to codes. The 24 is
        // labelled with the hours string and the other two with the days string.
        hoursToggle.setValue(24);
        hoursToggle.setLabel(getContext().getResources().getString(R.string.hours_text));
        daysSevenToggle.setValue(7);
        daysSevenToggle.setLabel(getContext().getResources().getString(R.string.days_text));
        daysThirtyToggle.setValue(30);
        daysThirtyToggle.setLabel(getContext().getResources().getString(R.string.days_text));

        hoursToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decides from the toggle's own state rather than from mSelectedRange. An inactive
                // toggle becomes active with its code; an active one is cleared to RANGE_NONE.
                if (hoursToggle.getCurrentState() == DayToggleTextView.STATE_INACTIVE) {
                    mSelectedRange = RANGE_24_HOURS;
                    hoursToggle.switchState(DayToggleTextView.STATE_ACTIVE);
                } else if (hoursToggle.getCurrentState() == DayToggleTextView.STATE_ACTIVE) {
                    hoursToggle.switchState(DayToggleTextView.STATE_INACTIVE);
                    mSelectedRange = RANGE_NONE;
                }
                // The other two toggles are forced inactive either way. For example, with 7 days
                // active, tapping 24 hours leaves only 24 hours active and sets code 1.
                daysSevenToggle.switchState(DayToggleTextView.STATE_INACTIVE);;
                daysThirtyToggle.switchState(DayToggleTextView.STATE_INACTIVE);;
            }
        });
        daysSevenToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (daysSevenToggle.getCurrentState() == DayToggleTextView.STATE_INACTIVE) {
                    daysSevenToggle.switchState(DayToggleTextView.STATE_ACTIVE);;
                    mSelectedRange = RANGE_7_DAYS;
                } else if (daysSevenToggle.getCurrentState() == DayToggleTextView.STATE_ACTIVE) {
                    daysSevenToggle.switchState(DayToggleTextView.STATE_INACTIVE);;
                    mSelectedRange = RANGE_NONE;
                }
                hoursToggle.switchState(DayToggleTextView.STATE_INACTIVE);
                daysThirtyToggle.switchState(DayToggleTextView.STATE_INACTIVE);;
            }
        });
        daysThirtyToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (daysThirtyToggle.getCurrentState() == DayToggleTextView.STATE_INACTIVE) {
                    daysThirtyToggle.switchState(DayToggleTextView.STATE_ACTIVE);;
                    mSelectedRange = RANGE_30_DAYS;
                } else if (daysThirtyToggle.getCurrentState() == DayToggleTextView.STATE_ACTIVE) {
                    daysThirtyToggle.switchState(DayToggleTextView.STATE_INACTIVE);;
                    mSelectedRange = RANGE_NONE;
                }
                daysSevenToggle.switchState(DayToggleTextView.STATE_INACTIVE);;
                hoursToggle.switchState(DayToggleTextView.STATE_INACTIVE);
            }
        });
    }

    //
    // Returns the toggle of the current range, or null when no range is selected
    //
    public DayToggleTextView getSelectedRange() {
        // Returns null for RANGE_NONE or any unknown code.
        switch (mSelectedRange) {
            case RANGE_24_HOURS: {
                return hoursToggle;
            }
            case RANGE_7_DAYS: {
                return daysSevenToggle;
            }
            case RANGE_30_DAYS: {
                return daysThirtyToggle;
            }
        }

        return null;
    }

    public void setSelectedRange(int range){
        mSelectedRange = range;
        updateToggles();
    }
    //
    // We will set the current state to selection depending on the current day range number
    //
    public void setSelectedRangeUsingValue(int dayRange) {
        // Unknown day counts, e.g. 14, map to RANGE_NONE and clear all toggles.
        mSelectedRange = getSelectedRangeFromValue(dayRange);
        updateToggles();
    }

    /**
     * Maps a toggle value to its code: 24 gives 1, 7 gives 2, 30 gives 3, and anything else gives
     * 0.
     */
    public int getSelectedRangeFromValue(int dayRange) {
        switch (dayRange) {
            case 24: {
                return RANGE_24_HOURS;
            }
            case 7: {
                return RANGE_7_DAYS;
            }
            case 30: {
                return RANGE_30_DAYS;
            }
        }
        return RANGE_NONE;
    }

    public DayRangeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DayRangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
