/*
 * AppCompatTextView subclass with no behavior of its own: each of its three constructors passes
 * its arguments unchanged to the matching superclass constructor, so XML inflation works as usual.
 */
package com.norlelin.paladin.coinafrique.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
