/*
 * Extends the platform switch preference so that each time its row is bound, the switch inside it
 * is found by a recursive search. That switch is then tinted, hooked to a callback supplied by the
 * caller and set from the default shared preferences under this preference's key. The title text
 * is also recoloured. Callers register the callback through setCallback, and onBindView then
 * forwards each checked change to it.
 */
package com.norlelin.paladin.coinafrique.profile.updateprofile;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.utils.UIUtils;

public class CustomSwitchPreference extends SwitchPreference {
    /**
     * Null until onBindView runs, and stays null when the bound row contains no Switch.
     */
    Switch theSwitch;

    /**
     * Dereferenced without a null check in the change listener, so setCallback must be called
     * before the row is bound.
     */
    private SwitchChangeCallback callback;

    public CustomSwitchPreference(Context context) {
        super(context);
    }

    public CustomSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwitchPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public CustomSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Depth-first search in child order that returns the first Switch found, descending into
     * nested groups, or null when there is none.
     */
    private Switch findSwitchInChildviews(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof Switch) {
                return (Switch) child;
            } else if (child instanceof ViewGroup) {
                Switch result = findSwitchInChildviews((ViewGroup) child);
                if (result != null)
                    return result;
            }
        }
        return null;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        theSwitch = findSwitchInChildviews((ViewGroup) view);
        if (theSwitch != null) {
            // Context.getColor exists only from API 23, so the tinting is limited to M and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                theSwitch.setThumbTintList(UIUtils.colorToStateList(getContext().getColor(R.color.dark_blue),
                        getContext().getColor(R.color.white)));

                theSwitch.setTrackTintList(UIUtils.colorToStateList(getContext().getColor(R.color.dark_blue),
                        getContext().getColor(R.color.dark_gray)));
            }

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoinAfriqueApplication.instance.getContext());
            //listening checked change event
            theSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                callback.onChange(isChecked);
            });

            // An absent key reads as true. The listener is already attached, so if the stored
            // value differs from the switch's current state, the callback fires during binding.
            theSwitch.setChecked(prefs.getBoolean(getKey(), true ));
        }

        TextView titleView = view.findViewById(android.R.id.title);
        titleView.setTextColor(getContext().getResources().getColor(R.color.dark_blue));
    }

    public void setCallback(SwitchChangeCallback callback) {
        this.callback = callback;
    }

    interface SwitchChangeCallback {
        void onChange(boolean isChecked);
    }
}
