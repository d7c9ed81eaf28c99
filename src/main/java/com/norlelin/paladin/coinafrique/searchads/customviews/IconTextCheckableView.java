/*
 * Every constructor inflates the layout, tints the icon dark and installs a click handler on the
 * whole view. A click flips currentState between the two constants and passes it to switchState,
 * which sets the label colour and icon tint to match. Callers can also call switchState directly
 * and read the result with getCurrentState.
 */
package com.norlelin.paladin.coinafrique.searchads.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.norlelin.paladin.coinafrique.R;

/**
 * A checkable view showing an icon with a label; clicking it toggles its state
 * and tints the label and icon accordingly.
 */

public class IconTextCheckableView extends RelativeLayout {

    public static final int STATE_ACTIVE = 1;
    public static final int STATE_INACTIVE = 0;
    View rootView;
    TextView labelView;
    ImageView iconView;
    /**
     * Starts inactive, matching the dark tint given in initViews.
     */
    private int currentState = STATE_INACTIVE;

    public IconTextCheckableView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        rootView = RelativeLayout.inflate(context, R.layout.icon_text_toogle_view, this);
        labelView = (TextView) rootView.findViewById(R.id.label);
        iconView = (ImageView) rootView.findViewById(R.id.icon);

        // Wrap the icon's drawable so that it can be tinted
        Drawable tintedIcon = DrawableCompat.wrap(iconView.getDrawable());
        DrawableCompat.setTint(tintedIcon, getResources().getColor ( R.color.icon_dark_color));
        iconView.setImageDrawable(tintedIcon);
        // rootView is this view, because inflating with this as root returns the root, so a tap
        // anywhere on it toggles the state.
        rootView.setOnClickListener ( new OnClickListener () {
            @Override
            public void onClick(View v) {
                if (currentState == STATE_ACTIVE) {
                    currentState = STATE_INACTIVE;

                } else if (currentState == STATE_INACTIVE) {
                    currentState = STATE_ACTIVE;
                }
                // Repaints with the flipped state; the assignment inside switchState then finds
                // nothing to change.
                switchState(currentState);
            }
        } );
    }


    public int getCurrentState() {
        return currentState;
    }

    /**
     * The new drawable arrives untinted and keeps its own colours until the next switchState call
     * tints it.
     */
    public void setIcon(int resourceId) {
        iconView.setImageResource(resourceId);
    }

    public void setLabelView(String text){
        labelView.setText(text);
    }


    public void switchState(int state) {
        if (state == STATE_ACTIVE) {
            labelView.setTextColor(getResources().getColor(R.color.colorAccent3));
            // Each call wraps the current drawable again before tinting. This covers both the
            // drawable tinted in initViews and one set later by setIcon.
            Drawable tintedIcon = DrawableCompat.wrap(iconView.getDrawable());
            DrawableCompat.setTint(tintedIcon, getResources().getColor(R.color.colorAccent3));
            iconView.setImageDrawable(tintedIcon);
        } else if (state == STATE_INACTIVE) {
            labelView.setTextColor(getResources().getColor(R.color.icon_dark_color));
            Drawable tintedIcon = DrawableCompat.wrap(iconView.getDrawable());
            DrawableCompat.setTint(tintedIcon, getResources().getColor(R.color.icon_dark_color));
            iconView.setImageDrawable(tintedIcon);
        }

        // A state other than the two constants changes no colours but is still stored.
        if (currentState != state)
            currentState = state;
    }

    public IconTextCheckableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public IconTextCheckableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
