// Stand-in for AppIntro 6 (com.github.appintro.AppIntro2); not the real library.
// An activity paging through the slides added with addSlide (a ViewPager built in code), with a
// bottom bar holding a skip/back button, the page indicator and a next/done button. The indicator
// container view gets the app's id "indicator_container" (looked up by name), so subclasses can
// find it with findViewById after super.onCreate.
package com.github.appintro;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.appintro.indicator.DotIndicatorController;
import com.github.appintro.indicator.IndicatorController;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub offers no counterpart to the library's permission requests, slide policies or
 * background colour transitions between slides; only the paging, buttons, indicator, transformer
 * and the three hooks below are imitated.
 */
public abstract class AppIntro2 extends AppCompatActivity {

    private static final String STATE_PAGER_ID = "com.github.appintro.pager_id";
    private static final String STATE_POSITION = "com.github.appintro.position";

    private final List<Fragment> slides = new ArrayList<>();
    private final SparseArray<Fragment> shownSlides = new SparseArray<>();
    private ViewPager pager;
    private SlidesAdapter adapter;
    private FrameLayout indicatorContainer;
    private TextView skipButton;
    private TextView nextButton;
    private IndicatorController indicatorController;
    private boolean wizardMode;
    private boolean buttonsEnabled = true;
    private int currentPosition = -1;
    private int restoredPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        pager = new ViewPager(this);
        // The same id after recreation lets the pager adapter find the restored slide fragments.
        int pagerId = savedInstanceState != null ? savedInstanceState.getInt(STATE_PAGER_ID, 0) : 0;
        pager.setId(pagerId != 0 ? pagerId : View.generateViewId());
        restoredPosition = savedInstanceState != null ? savedInstanceState.getInt(STATE_POSITION, 0) : 0;
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout bottomBar = new FrameLayout(this);
        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56));
        barParams.gravity = Gravity.BOTTOM;
        root.addView(bottomBar, barParams);

        skipButton = makeButton();
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        skipParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        bottomBar.addView(skipButton, skipParams);

        indicatorContainer = new FrameLayout(this);
        int containerId = getResources().getIdentifier("indicator_container", "id", getPackageName());
        indicatorContainer.setId(containerId != 0 ? containerId : View.generateViewId());
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.gravity = Gravity.CENTER;
        bottomBar.addView(indicatorContainer, indicatorParams);

        nextButton = makeButton();
        FrameLayout.LayoutParams nextParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        nextParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        bottomBar.addView(nextButton, nextParams);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = pager.getCurrentItem();
                if (wizardMode) {
                    if (position > 0) pager.setCurrentItem(position - 1, true);
                } else {
                    onSkipPressed(slideAt(position));
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = pager.getCurrentItem();
                // Next moves on without asking the slide anything: the library checks a current
                // slide that implements SlidePolicy and stays put when its policy is not
                // respected, while this stub ignores slide policies.
                if (position >= slides.size() - 1) {
                    onDonePressed(slideAt(position));
                } else {
                    pager.setCurrentItem(position + 1, true);
                }
            }
        });

        adapter = new SlidesAdapter();
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                dispatchSlideChanged(position);
            }
        });

        setContentView(root);
        setIndicatorController(new DotIndicatorController(this));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!slides.isEmpty() && currentPosition < 0) {
            if (restoredPosition > 0 && restoredPosition < slides.size()) {
                pager.setCurrentItem(restoredPosition, false);
            }
            dispatchSlideChanged(pager.getCurrentItem());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_PAGER_ID, pager.getId());
        outState.putInt(STATE_POSITION, pager.getCurrentItem());
    }

    @Override
    public void onBackPressed() {
        if (wizardMode && pager != null && pager.getCurrentItem() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1, true);
        } else {
            super.onBackPressed();
        }
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        adapter.notifyDataSetChanged();
        if (indicatorController != null) {
            indicatorController.initialize(slides.size());
            indicatorController.selectPosition(Math.max(pager.getCurrentItem(), 0));
        }
        updateButtons();
    }

    /** In wizard mode the left button goes back one slide instead of skipping the intro. */
    public void setWizardMode(boolean wizardMode) {
        this.wizardMode = wizardMode;
        updateButtons();
    }

    /** Shows a progress bar instead of dots. */
    public void setProgressIndicator() {
        setIndicatorController(new ProgressIndicatorController(this));
    }

    public void setIndicatorController(IndicatorController controller) {
        indicatorController = controller;
        indicatorContainer.removeAllViews();
        if (controller == null) return;
        View view = controller.newInstance(this);
        ViewGroup.LayoutParams own = view.getLayoutParams();
        FrameLayout.LayoutParams params = own != null ? new FrameLayout.LayoutParams(own)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        indicatorContainer.addView(view, params);
        controller.initialize(slides.size());
        controller.selectPosition(Math.max(pager.getCurrentItem(), 0));
    }

    /** Shows or hides the skip/back and next/done buttons. */
    public void setButtonsEnabled(boolean enabled) {
        buttonsEnabled = enabled;
        updateButtons();
    }

    public void setTransformer(final AppIntroPageTransformerType transformer) {
        pager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                transformer.transformPage(page, position);
            }
        });
    }

    protected void onSkipPressed(Fragment currentFragment) {
    }

    protected void onDonePressed(Fragment currentFragment) {
    }

    protected void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    }

    // ---------------------------------------------------------------- internals

    private void dispatchSlideChanged(int position) {
        if (position < 0 || position >= slides.size()) return;
        Fragment oldFragment = currentPosition >= 0 && currentPosition < slides.size() ? slideAt(currentPosition) : null;
        currentPosition = position;
        if (indicatorController != null) indicatorController.selectPosition(position);
        updateButtons();
        // Only this hook is called here; the library also notifies the old and new slides when
        // they implement SlideSelectionListener, which this stub never does.
        onSlideChanged(oldFragment, slideAt(position));
    }

    /** The fragment the pager shows at that position (a restored one after recreation). */
    private Fragment slideAt(int position) {
        Fragment shown = shownSlides.get(position);
        if (shown != null) return shown;
        return position >= 0 && position < slides.size() ? slides.get(position) : null;
    }

    private void updateButtons() {
        if (skipButton == null || pager == null) return;
        int position = Math.max(pager.getCurrentItem(), 0);
        boolean last = position >= slides.size() - 1;
        skipButton.setText(wizardMode ? "BACK" : "SKIP");
        nextButton.setText(last ? "DONE" : "NEXT");
        boolean showSkip = buttonsEnabled && (!wizardMode || position > 0);
        skipButton.setVisibility(showSkip ? View.VISIBLE : View.INVISIBLE);
        nextButton.setVisibility(buttonsEnabled ? View.VISIBLE : View.INVISIBLE);
    }

    private TextView makeButton() {
        TextView button = new TextView(this);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        button.setClickable(true);
        button.setFocusable(true);
        return button;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private final class SlidesAdapter extends FragmentPagerAdapter {
        SlidesAdapter() {
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return slides.get(position);
        }

        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof Fragment) shownSlides.put(position, (Fragment) item);
            return item;
        }
    }

    /** A horizontal progress bar showing how far through the slides the user is. */
    private static final class ProgressIndicatorController extends ProgressBar implements IndicatorController {
        ProgressIndicatorController(Context context) {
            super(context, null, android.R.attr.progressBarStyleHorizontal);
            setIndeterminate(false);
        }

        @Override
        public View newInstance(Context context) {
            setLayoutParams(new FrameLayout.LayoutParams(Math.round(120 * getResources().getDisplayMetrics().density),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return this;
        }

        @Override
        public void initialize(int slideCount) {
            setMax(Math.max(slideCount, 1));
        }

        @Override
        public void selectPosition(int index) {
            setProgress(index + 1);
        }
    }
}
