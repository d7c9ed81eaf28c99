// Stand-in for the TutoShowcase library (com.github.florent37.tutoshowcase.TutoShowcase); not the real library.
// Inflates a layout into a full-screen, touch-blocking overlay added on top of the activity's
// decor view, optionally once per key (SharedPreferences), after a delay and with a fade; a chosen
// view of the layout dismisses it, and displaySwipableLeft() animates a swipe-left hint over a
// view of the activity.
package com.github.florent37.tutoshowcase;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public final class TutoShowcase {

    private static final String PREFS = "tuto_showcase";
    private static final long FADE_MS = 300;

    private final Activity activity;
    private final FrameLayout container;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Integer> swipeLeftTargets = new ArrayList<>();
    private final List<Animator> runningAnimators = new ArrayList<>();
    private View content;
    private Integer currentTarget;
    private int delayMs;
    private boolean animated = true;
    private String onceKey;
    private boolean dismissed;

    private TutoShowcase(Activity activity) {
        this.activity = activity;
        this.container = new FrameLayout(activity);
        container.setBackgroundColor(Color.argb(0xB3, 0, 0, 0));
        container.setClickable(true); // the overlay takes the touches meant for the activity
        container.setFocusable(true);
    }

    public static TutoShowcase from(Activity activity) {
        return new TutoShowcase(activity);
    }

    /** Inflates the layout into the overlay. */
    public TutoShowcase setContentView(@LayoutRes int layoutRes) {
        container.removeAllViews();
        content = LayoutInflater.from(activity).inflate(layoutRes, container, false);
        container.addView(content);
        return this;
    }

    /** A click on that view of the layout removes the overlay. */
    public TutoShowcase withDismissView(@IdRes int viewId) {
        View view = container.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return this;
    }

    public TutoShowcase setFitsSystemWindows(boolean fitsSystemWindows) {
        container.setFitsSystemWindows(fitsSystemWindows);
        return this;
    }

    /** Selects a view of the activity for the next indicator call. */
    public TutoShowcase on(@IdRes int viewId) {
        currentTarget = viewId;
        return this;
    }

    /** Shows a dot sliding from right to left over the view chosen with on(). */
    public TutoShowcase displaySwipableLeft() {
        if (currentTarget != null) {
            swipeLeftTargets.add(currentTarget);
        }
        return this;
    }

    public TutoShowcase delayed(int delayMillis) {
        this.delayMs = Math.max(delayMillis, 0);
        return this;
    }

    public TutoShowcase animated(boolean animated) {
        this.animated = animated;
        return this;
    }

    /** show() does nothing if a showcase with this key was already displayed. */
    public TutoShowcase showOnce(String key) {
        this.onceKey = key;
        return this;
    }

    public TutoShowcase show() {
        if (onceKey != null && prefs().getBoolean(onceKey, false)) {
            dismissed = true;
            return this;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                attach();
            }
        }, delayMs);
        return this;
    }

    /** Calls the listener (when not null) for clicks on that view of the layout. */
    public TutoShowcase onClickContentView(@IdRes int viewId, final View.OnClickListener listener) {
        View view = container.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(listener == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
        }
        return this;
    }

    // ---------------------------------------------------------------- internals

    private void attach() {
        if (dismissed || activity.isFinishing() || container.getParent() != null) return;
        if (android.os.Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (onceKey != null) {
            prefs().edit().putBoolean(onceKey, true).apply();
        }
        if (animated) {
            container.setAlpha(0f);
            container.animate().alpha(1f).setDuration(FADE_MS).start();
        }
        container.post(new Runnable() {
            @Override
            public void run() {
                for (int targetId : swipeLeftTargets) {
                    addSwipeLeftHint(targetId);
                }
            }
        });
    }

    private void addSwipeLeftHint(int targetId) {
        if (dismissed) return;
        View target = activity.findViewById(targetId);
        if (target == null) return;
        int[] targetPos = new int[2];
        int[] containerPos = new int[2];
        target.getLocationInWindow(targetPos);
        container.getLocationInWindow(containerPos);
        float density = activity.getResources().getDisplayMetrics().density;
        int size = Math.round(40 * density);
        float centerX = targetPos[0] - containerPos[0] + target.getWidth() / 2f;
        float centerY = targetPos[1] - containerPos[1] + target.getHeight() / 2f;
        float travel = Math.min(Math.max(target.getWidth(), size * 2), 160 * density);

        View dot = new View(activity);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.argb(0xCC, 0xFF, 0xFF, 0xFF));
        shape.setStroke(Math.round(2 * density), Color.WHITE);
        dot.setBackground(shape);
        container.addView(dot, new FrameLayout.LayoutParams(size, size));
        dot.setX(centerX - size / 2f);
        dot.setY(centerY - size / 2f);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(dot,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, centerX - size / 2f + travel / 2f,
                        centerX - size / 2f - travel / 2f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f));
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        runningAnimators.add(animator);
    }

    private void dismiss() {
        if (dismissed) return;
        dismissed = true;
        handler.removeCallbacksAndMessages(null);
        for (Animator animator : runningAnimators) animator.cancel();
        runningAnimators.clear();
        if (container.getParent() == null) return;
        if (animated) {
            container.animate().alpha(0f).setDuration(FADE_MS).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    removeOverlay();
                }
            }).start();
        } else {
            removeOverlay();
        }
    }

    private void removeOverlay() {
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) parent.removeView(container);
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
