/*
 * Draws a two-thumb range slider and turns touches into value changes. The configuration setters
 * only write fields that apply() later reads, so until apply() runs the thumbs sit at selectedMin
 * and selectedMax, which start at 0 and 100. A touch gesture picks a thumb through thumbAt,
 * nearestThumb and pickThumb, converts x to a value with xToValue, and moveThumbTo snaps it, keeps
 * the thumbs ordered, stores it and notifies the listener. onDraw reads the same selected values
 * through valueToX, so drawing and touch share one value-to-pixel mapping that depends on the
 * current width and padding.
 */
package com.norlelin.paladin.coinafrique.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * Range seek bar with two thumbs over [minValue, maxValue].
 * <p>
 * The setters only store the configuration; apply() places the thumbs on minStartValue and
 * maxStartValue. Each thumb snaps to multiples of its own step (setStepsLeft / setStepsRight,
 * falling back to steps), counted from minValue; a step of 0 or less means no snapping. The
 * thumbs may meet but never cross.
 */
public class DoubleSeekBar extends View {

    /**
     * Called with the thumb values when the listener is set and whenever a thumb moves.
     */
    public interface OnRangeSeekbarChangeListener {
        /**
         * The values arrive as boxed doubles.
         */
        void valueChanged(Number minValue, Number maxValue);
    }

    /**
     * Identifies which thumb the current gesture drags; THUMB_NONE means none has been grabbed
     * yet.
     */
    private static final int THUMB_NONE = 0;
    private static final int THUMB_MIN = 1;
    private static final int THUMB_MAX = 2;

    private double minValue = 0;
    private double maxValue = 100;
    /**
     * -1 disables snapping, because snap treats any step of 0 or less as none; stepsLeft and
     * stepsRight fall back to this value while they are 0 or less.
     */
    private double steps = -1;
    private double stepsLeft = -1;
    private double stepsRight = -1;
    private double minStartValue = 0;
    private double maxStartValue = 100;

    /**
     * Current thumb values, set to the default range so the view can draw before apply() runs.
     */
    private double selectedMin = 0;
    private double selectedMax = 100;

    private OnRangeSeekbarChangeListener onRangeSeekbarChangeListener;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();

    private float barHeight;
    private float thumbRadius;
    private float pressedThumbRadius;
    /**
     * A press counts as grabbing a thumb when it lands within this many pixels of a thumb's
     * center; the desired height is also twice this radius.
     */
    private float touchRadius;
    /**
     * Pixels the finger must travel from downX before a drag that starts on the track counts as a
     * drag rather than a tap.
     */
    private int touchSlop;

    /**
     * Gesture state, reset on every ACTION_DOWN.
     */
    private int pressedThumb = THUMB_NONE;
    private float downX;
    private boolean movedBeyondSlop;

    public DoubleSeekBar(Context context) {
        super(context);
        init(context);
    }

    public DoubleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DoubleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Sizes are given in dp and converted to pixels once, at construction.
        barHeight = dp(4);
        thumbRadius = dp(10);
        pressedThumbRadius = dp(12);
        touchRadius = dp(24);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // Uses the theme's colorAccent when it resolves to a plain color int, otherwise the
        // fallback.
        int accent = resolveColor(context, android.R.attr.colorAccent, Color.parseColor("#FF4081"));
        barPaint.setColor(Color.parseColor("#D6D6D6"));
        highlightPaint.setColor(accent);
        thumbPaint.setColor(accent);
        thumbStrokePaint.setColor(Color.WHITE);
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(dp(2));
    }

    public double getMinValue() {
        return minValue;
    }

    /**
     * Neither the thumbs nor the drawing change here; call apply() to use the new bound.
     */
    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public double getSteps() {
        return steps;
    }

    public void setSteps(double steps) {
        this.steps = steps;
    }

    /**
     * Takes effect from the next move of the left thumb.
     */
    public void setStepsLeft(double stepsLeft) {
        this.stepsLeft = stepsLeft;
    }

    /**
     * Takes effect from the next move of the right thumb.
     */
    public void setStepsRight(double stepsRight) {
        this.stepsRight = stepsRight;
    }

    public double getMinStartValue() {
        return minStartValue;
    }

    public void setMinStartValue(double minStartValue) {
        this.minStartValue = minStartValue;
    }

    public double getMaxStartValue() {
        return maxStartValue;
    }

    public void setMaxStartValue(double maxStartValue) {
        this.maxStartValue = maxStartValue;
    }

    /**
     * Commits the configuration: orders the bounds and puts the thumbs on the start values.
     */
    public void apply() {
        // Swaps reversed bounds so that clamp and the value/pixel fractions can rely on minValue
        // <= maxValue; setting 100 as min and 0 as max gives the range 0..100.
        if (maxValue < minValue) {
            double tmp = minValue;
            minValue = maxValue;
            maxValue = tmp;
        }
        // Start values are clamped and snapped with each thumb's own step: with minValue 0, step 5
        // and minStartValue 12, round(12 / 5) = 2 gives 10.
        selectedMin = snap(minStartValue, leftStep());
        selectedMax = snap(maxStartValue, rightStep());
        // With minStartValue 60 and maxStartValue 40, the min thumb is pulled down to 40, so the
        // thumbs meet instead of crossing.
        if (selectedMin > selectedMax) {
            selectedMin = selectedMax;
        }
        // apply() only redraws; the listener is not told about the new values.
        invalidate();
    }

    /**
     * The listener is called at once with the current values, so it starts in sync without waiting
     * for a move.
     */
    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.onRangeSeekbarChangeListener = listener;
        notifyValueChanged();
    }

    private double leftStep() {
        return stepsLeft > 0 ? stepsLeft : steps;
    }

    private double rightStep() {
        return stepsRight > 0 ? stepsRight : steps;
    }

    private double clamp(double value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    /**
     * Values at either bound are returned unsnapped, so a thumb can always reach the ends. The
     * rounded result is clamped again: on 0..100 with step 60, the value 95 rounds to 2 steps,
     * which is 120, and is clamped to 100.
     */
    private double snap(double value, double step) {
        value = clamp(value);
        if (step <= 0 || value == minValue || value == maxValue) {
            return value;
        }
        return clamp(minValue + Math.round((value - minValue) / step) * step);
    }

    private void notifyValueChanged() {
        if (onRangeSeekbarChangeListener != null) {
            onRangeSeekbarChangeListener.valueChanged(selectedMin, selectedMax);
        }
    }

    // Geometry. The track is inset by the pressed thumb radius so the thumbs stay inside the view.

    private float trackLeft() {
        // With the track inset by the larger (pressed) radius, a thumb at either end stays inside
        // the padding.
        return getPaddingLeft() + pressedThumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - pressedThumbRadius;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    /**
     * Linear mapping: with range 0..100 and a track from 24 to 224 px, the value 25 maps to 74 px.
     * An empty range puts every value at trackLeft.
     */
    private float valueToX(double value) {
        double range = maxValue - minValue;
        double fraction = range > 0 ? (value - minValue) / range : 0;
        return (float) (trackLeft() + fraction * (trackRight() - trackLeft()));
    }

    /**
     * Touches left or right of the track return the exact bounds, which snap then keeps unsnapped.
     */
    private double xToValue(float x) {
        float width = trackRight() - trackLeft();
        if (width <= 0) {
            return minValue;
        }
        double fraction = (x - trackLeft()) / width;
        if (fraction <= 0) {
            return minValue;
        }
        if (fraction >= 1) {
            return maxValue;
        }
        return minValue + fraction * (maxValue - minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 200dp of width and room for a full touch diameter of height; resolveSize lets
        // the parent's exact or at-most spec override these.
        int desiredWidth = (int) dp(200) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) Math.ceil(touchRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = centerY();
        float half = barHeight / 2f;

        // The one RectF is reused for the track and then for the highlight, so onDraw allocates
        // nothing.
        barRect.set(trackLeft(), cy - half, trackRight(), cy + half);
        canvas.drawRoundRect(barRect, half, half, barPaint);

        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        barRect.set(minX, cy - half, maxX, cy + half);
        canvas.drawRect(barRect, highlightPaint);

        // The max thumb is drawn second, so it is on top when the thumbs overlap.
        drawThumb(canvas, minX, cy, pressedThumb == THUMB_MIN);
        drawThumb(canvas, maxX, cy, pressedThumb == THUMB_MAX);
    }

    private void drawThumb(Canvas canvas, float cx, float cy, boolean pressed) {
        float radius = pressed ? pressedThumbRadius : thumbRadius;
        canvas.drawCircle(cx, cy, radius, thumbPaint);
        // The ring is inset by half its stroke width, so the white outline lies inside the thumb's
        // edge.
        canvas.drawCircle(cx, cy, radius - thumbStrokePaint.getStrokeWidth() / 2f, thumbStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false so that a disabled slider does not consume the event.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                movedBeyondSlop = false;
                pressedThumb = thumbAt(x);
                if (pressedThumb != THUMB_NONE) {
                    startDrag();
                }
                // Returning true even when no thumb is hit keeps the later MOVE and UP events
                // coming, which track drags and taps need.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == THUMB_NONE) {
                    // A horizontal drag that starts on the track grabs the nearest thumb.
                    if (Math.abs(x - downX) > touchSlop) {
                        movedBeyondSlop = true;
                        // The thumb chosen is the one nearest the point where the finger went
                        // down, not its current position.
                        pressedThumb = nearestThumb(downX);
                        startDrag();
                    } else {
                        return true;
                    }
                }
                moveThumbTo(x);
                return true;
            case MotionEvent.ACTION_UP:
                // Only a press that grabbed no thumb and never passed the slop counts as a tap.
                if (pressedThumb == THUMB_NONE && !movedBeyondSlop) {
                    // A tap on the track moves the nearest thumb there.
                    pressedThumb = nearestThumb(x);
                    moveThumbTo(x);
                    // Reports the tap as a click, which accessibility services rely on.
                    performClick();
                }
                endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void startDrag() {
        setPressed(true);
        ViewParent parent = getParent();
        if (parent != null) {
            // Keeps a scrolling parent from taking over the gesture while a thumb is dragged.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        invalidate();
    }

    /**
     * Clearing the pressed thumb makes the next draw use the normal radius.
     */
    private void endDrag() {
        pressedThumb = THUMB_NONE;
        setPressed(false);
        invalidate();
    }

    private int thumbAt(float x) {
        float minDistance = Math.abs(x - valueToX(selectedMin));
        float maxDistance = Math.abs(x - valueToX(selectedMax));
        // Returns THUMB_NONE when both thumbs are farther than touchRadius from the press.
        if (Math.min(minDistance, maxDistance) > touchRadius) {
            return THUMB_NONE;
        }
        return pickThumb(x, minDistance, maxDistance);
    }

    private int nearestThumb(float x) {
        return pickThumb(x, Math.abs(x - valueToX(selectedMin)), Math.abs(x - valueToX(selectedMax)));
    }

    private int pickThumb(float x, float minDistance, float maxDistance) {
        if (minDistance < maxDistance) {
            return THUMB_MIN;
        }
        if (maxDistance < minDistance) {
            return THUMB_MAX;
        }
        // The thumbs overlap: take the one that can still move toward the touch.
        if (selectedMax >= maxValue) {
            // Both thumbs at maxValue: only the min thumb can move, toward the left.
            return THUMB_MIN;
        }
        if (selectedMin <= minValue) {
            return THUMB_MAX;
        }
        // Overlapping thumbs strictly inside the range: a touch to the left drags min, a touch at
        // or right of them drags max.
        return x < valueToX(selectedMin) ? THUMB_MIN : THUMB_MAX;
    }

    private void moveThumbTo(float x) {
        double value = xToValue(x);
        double newMin = selectedMin;
        double newMax = selectedMax;
        if (pressedThumb == THUMB_MIN) {
            // Each thumb is snapped with its own step and then capped by the other thumb, which
            // keeps the order selectedMin <= selectedMax.
            newMin = Math.min(snap(value, leftStep()), selectedMax);
        } else if (pressedThumb == THUMB_MAX) {
            newMax = Math.max(snap(value, rightStep()), selectedMin);
        }
        // The listener hears only real changes; the redraw happens anyway, because the pressed
        // thumb is drawn larger.
        if (newMin != selectedMin || newMax != selectedMax) {
            selectedMin = newMin;
            selectedMax = newMax;
            notifyValueChanged();
        }
        invalidate();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static int resolveColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        // The theme reference is resolved, and the type check rejects anything that is not a color
        // int, such as a color state list.
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return fallback;
    }
}
