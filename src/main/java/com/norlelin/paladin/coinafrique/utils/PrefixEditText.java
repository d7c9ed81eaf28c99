/*
 * Draws the String held in the view's tag as a fixed prefix before the editable text. After each
 * measure pass the left padding becomes the prefix width plus 30px, so typed text starts after the
 * prefix, and onDraw paints the prefix at x = 30 on the first line's baseline.
 */
package com.norlelin.paladin.coinafrique.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PrefixEditText extends AppCompatEditText {

    /**
     * Horizontal start of the drawn prefix, in pixels; it matches the 30 added to the padding.
     */
    float prefixX = 30f;

    public PrefixEditText(Context context) {
        super(context);
    }

    public PrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrefixEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void applyPrefixPadding() {
        String prefix;
        // The tag must be a String or null; any other type fails the cast. Example: glyph widths
        // summing to 40 give a left padding of 70, so the prefix fills 30 to 70.
        if ((prefix = (String) getTag()) != null) {
            int len = prefix.length();
            float[] widths = new float[len];
            getPaint().getTextWidths(prefix, widths);
            float textWidth = 0;
            for (float w : widths) {
                textWidth += w;
            }
            prefixX = 30f;

            // Replaces any left padding set in XML; the other three sides are kept.
            setPadding((int) (textWidth + 30f), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String prefix;
        if ((prefix = (String) getTag()) != null) {
            canvas.drawText(prefix, prefixX, getLineBounds(0, null), getPaint());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        applyPrefixPadding();
    }
}
