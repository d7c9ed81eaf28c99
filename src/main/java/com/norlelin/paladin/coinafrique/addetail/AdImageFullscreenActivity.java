/*
 * Shows one image, named by the EXTRA_IMAGE_URL extra, in a zoomable Fresco view, and lets a
 * single tap switch between showing the bars and an immersive fullscreen. A main-thread Handler
 * staggers the steps. Hiding removes the action bar at once and the system bars 300 ms later, and
 * showing restores the system bars at once and the action bar 300 ms later. The barsVisible flag
 * records which way the next tap should go. onPostCreate starts the first hide 100 ms after
 * creation.
 */
package com.norlelin.paladin.coinafrique.addetail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.widget.ZoomableDraweeView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;

public class AdImageFullscreenActivity extends AppCompatActivity {

    public static final String EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL";

    private ZoomableDraweeView contentView;

    private final Handler handler = new Handler();

    /**
     * True while the bars are shown or being shown; toggleFullscreen reads it to pick the
     * direction.
     */
    private boolean barsVisible;

    private final Runnable hideActionBarRunnable = () -> hideChrome();

    private final Runnable showActionBarRunnable = () -> showActionBar();

    /**
     * Immersive sticky flags hide both the status and navigation bars, and let them reappear
     * briefly on a swipe without leaving fullscreen.
     */
    private final Runnable hideSystemUiRunnable = new Runnable() {
        @Override
        @SuppressLint("InlinedApi")
        public void run() {
            contentView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    };


    private GestureDetector.SimpleOnGestureListener createGestureListener(){
        return new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Single taps on the image go through the zoom view's tap listener and toggle the
                // bars the same way a click on the root does.
                toggleFullscreen();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }
        };

    }

    private void scheduleInitialHide() {
        // Removing any pending hide first keeps repeated calls to a single scheduled hide.
        handler.removeCallbacks(hideActionBarRunnable);
        handler.postDelayed(hideActionBarRunnable, 100);
    }

    private void hideChrome() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        barsVisible = false;
        // Cancelling a pending action bar show stops a quick show-then-hide from bringing the bar
        // back after the hide has started.
        handler.removeCallbacks(showActionBarRunnable);
        handler.postDelayed(hideSystemUiRunnable, 300);
    }

    private void showActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    private void onRootClick(View rootLayout) {
        toggleFullscreen();
    }

    @SuppressLint("InlinedApi")
    private void showSystemUi() {
        // Set the content to appear under the system bars so that the content
        // doesn't resize when the system bars hide and show.
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        barsVisible = true;
        // Cancelling a pending system UI hide stops a quick hide-then-show from hiding the bars
        // again after they come back.
        handler.removeCallbacks(hideSystemUiRunnable);
        handler.postDelayed(showActionBarRunnable, 300);
    }

    private void toggleFullscreen(){
        if(barsVisible){
            hideChrome();
        } else {
            showSystemUi();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addetails_fullscreenimage_activity);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The launching intent must carry extras; getExtras() returning null would throw here.
        String imageUrl = getIntent().getExtras().getString(EXTRA_IMAGE_URL);

        // The bars start visible, so the first toggle, the delayed initial hide, goes to
        // fullscreen.
        barsVisible = true;
        contentView = (ZoomableDraweeView) findViewById(R.id.fullscreen_content);
        findViewById(R.id.root).setOnClickListener(view -> onRootClick(view));
        // Allows the parent to intercept touches while zoomed, so gestures such as the root click
        // still reach it.
        contentView.setAllowTouchInterceptionWhileZoomed(true);

        AbstractDraweeController abstractDraweeController = Fresco.newDraweeControllerBuilder()
                .setUri(imageUrl)
                .build();
        contentView.setController(abstractDraweeController);
        contentView.setTapListener(createGestureListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation behaves like Back, and super still runs for the same item.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Hiding is scheduled after onPostCreate so the initial bars show briefly before the first
        // hide.
        scheduleInitialHide();
    }
}
