/*
 * Drives the onboarding intro: three tutorial slides followed by a country-picking slide, or only
 * the country slide when the launching intent sets EXTRA_PICK_COUNTRY. Wizard mode, the dot
 * indicator, disabled buttons and the zoom transition are set after the slides are added. On each
 * slide change the status bar colour follows the slide's background, and the indicator is hidden
 * for slides that are not AppIntroFragment. Done or skip saves the onboarding flag and opens the
 * ads screen. DeferredLinkRunnable calls showDeferredLinkDialog so the user can open an ad or a
 * deep link from a deferred link.
 */
package com.norlelin.paladin.coinafrique;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.norlelin.paladin.coinafrique.addetail.AdDetailsActivity;
import com.norlelin.paladin.coinafrique.ads.AdsActivity;
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.norlelin.paladin.coinafrique.utils.PrefsUtils;
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils;
import com.norlelin.paladin.coinafrique.utils.UIUtils;
import com.github.appintro.AppIntro2;
import com.github.appintro.AppIntroFragment;
import com.github.appintro.AppIntroPageTransformerType;
import com.github.appintro.indicator.DotIndicatorController;

import org.koin.java.KoinJavaComponent;

public class IntroCoinAfrique extends AppIntro2 {

    private static final String LOG_TAG = LogUtils.makeLogTag(IntroCoinAfrique.class);

    /**
     * Cached in onCreate for changeStatusbarColor, so that method must not be called before
     * onCreate.
     */
    private Window window;
    /**
     * Only created in the full-tour branch of onCreate, so these fields stay null when only the
     * country slide is shown.
     */
    AppIntroFragment firstSlide;
    AppIntroFragment secondSlide;
    AppIntroFragment thirdSlide;
    IntroPickCountry countrySlide;

    /**
     * Background colours of the tutorial slides. onSlideChanged compares the current slide's
     * background with these values to choose the status bar colour, so the values must stay
     * distinct.
     */
    int primaryColor;
    int blueColor;
    int accentColor;
    int greenColor;
    private IAccountUtils accountUtils;
    /**
     * Holds the page indicator. It is shown on AppIntroFragment slides and hidden on any other
     * slide.
     */
    private View indicatorContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        window = getWindow();

        accountUtils = KoinJavaComponent.get(IAccountUtils.class);

        // Must run after super.onCreate, because the view belongs to the layout that the base
        // class sets up.
        indicatorContainer = findViewById(R.id.indicator_container);

        // The extra defaults to false, so a plain launch shows the full tour, while callers that
        // set it get only the country picker.
        if (!getIntent().getBooleanExtra("EXTRA_PICK_COUNTRY", false)){
            // Each colour is also kept in a field so that onSlideChanged can recognise this slide
            // by its background.
            primaryColor = getResources().getColor(R.color.colorPrimaryDark);
            // Arguments in order: title, description, image, background colour, then title and
            // description text colours (both white).
            firstSlide = AppIntroFragment.newInstance(
                    getString(R.string.app_intro_title_buy_sell_easily),
                    getString(R.string.app_intro_desc_post_find_ad_easily),
                    R.drawable.slide1,
                    primaryColor,
                    getResources().getColor(android.R.color.white),
                    getResources().getColor(android.R.color.white));

            addSlide(firstSlide);

            blueColor = getResources().getColor(R.color.slider_blue);
            secondSlide = AppIntroFragment.newInstance(
                    getString(R.string.app_intro_title_negotiate),
                    getString(R.string.app_intro_desc_contact_sellers),
                    R.drawable.slide2,
                    blueColor,
                    getResources().getColor(android.R.color.white),
                    getResources().getColor(android.R.color.white));

            addSlide(secondSlide);

            accentColor = getResources().getColor(R.color.colorAccent);
            thirdSlide = AppIntroFragment.newInstance(
                    getString(R.string.app_intro_title_start_now),
                    getString(R.string.app_intro_desc_great_deal),
                    R.drawable.slide4,
                    accentColor,
                    getResources().getColor(android.R.color.white),
                    getResources().getColor(android.R.color.white));

            addSlide(thirdSlide);

            // The country picker is the last slide in both branches.
            countrySlide = new IntroPickCountry();

            addSlide(countrySlide);
        } else {
            countrySlide = new IntroPickCountry();

            addSlide(countrySlide);
        }

        setWizardMode(true);

        // The dot controller set on the next line replaces the indicator chosen here, so the order
        // of these two calls matters.
        setProgressIndicator();
        setIndicatorController(new DotIndicatorController(this));

        setButtonsEnabled(false);

        setTransformer(AppIntroPageTransformerType.Zoom.INSTANCE);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        finishOnboarding();
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        finishOnboarding();
    }

    /**
     * Saves the done flag, then opens AdsActivity and finishes this activity so Back does not
     * return to the intro.
     */
    private void finishOnboarding(){
        PrefsUtils.setOnBoardingScreenDone(this,true);

        startActivity(new Intent(this, AdsActivity.class));
        finish();
    }

    /**
     * Status bar colour can only be set from Lollipop onward, so on older versions this method
     * does nothing.
     */
    public void changeStatusbarColor(@ColorRes int colorRes) {
        if (UIUtils.hasLollipop()) {
            window.setStatusBarColor(getResources().getColor(colorRes));
        }
    }

    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        // Any fragment that is not an AppIntroFragment takes the else branch: status bar in the
        // background colour and no indicator.
        if (newFragment instanceof AppIntroFragment) {
            AppIntroFragment slide = (AppIntroFragment) newFragment;
            int color = slide.getDefaultBackgroundColor();
            // Slides are told apart only by background colour. For example, a slide whose
            // background equals blueColor turns the status bar slider_blue. If two colours were
            // equal, the earlier branch would always win.
            if (color == primaryColor) {
                LogUtils.LOGD(LOG_TAG, "On Slide 1");
                changeStatusbarColor(R.color.colorPrimaryDark);
            }else if (color == blueColor){
                LogUtils.LOGD(LOG_TAG, "On Slide 2");
                changeStatusbarColor(R.color.slider_blue);
            }else if (color == accentColor){
                LogUtils.LOGD(LOG_TAG, "On Slide 3");
                changeStatusbarColor(R.color.colorAccent);
            }else if (color == greenColor){
                changeStatusbarColor(R.color.slider_green);
            }

            indicatorContainer.setVisibility(View.VISIBLE);
        } else {
            changeStatusbarColor(R.color.background);

            indicatorContainer.setVisibility(View.GONE);
        }

        super.onSlideChanged(oldFragment, newFragment);
    }

    /**
     * Skipped when the activity is finishing. ad_id takes priority over dlink: a target such as
     * ...?ad_id=42&dlink=x opens the details of ad 42. When both are empty, the positive button
     * only closes the dialog.
     */
    final void showDeferredLinkDialog(Uri targetUrl) {
        if (!IntroCoinAfrique.this.isFinishing()) {
            LogUtils.LOGD(LOG_TAG, "App Link Target URL: " + targetUrl.toString());

            final String adId = targetUrl.getQueryParameter("ad_id");
            final String deepLink = targetUrl.getQueryParameter("dlink");

            AlertDialog.Builder builder = new AlertDialog.Builder(IntroCoinAfrique.this, R.style.MyAlertDialogStyle);

            Typeface typeface = ResourcesCompat.getFont(getApplicationContext(),R.font.montserrat_regular);

            builder.setTitle(TextFormaterUtils.typeface(typeface,getString(R.string.dialog_facebook_deferred_link_title)));
            builder.setMessage(TextFormaterUtils.typeface(typeface,getString(R.string.dialog_facebook_deferred_link_message)));

            builder.setPositiveButton(TextFormaterUtils.typeface(typeface,getString(R.string.dialog_positive_button_view_content)), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (!TextUtils.isEmpty(adId)) {
                        Intent intent = new Intent(IntroCoinAfrique.this, AdDetailsActivity.class);
                        intent.putExtra("EXTRA_AD_ID", adId);
                        // NEW_TASK with CLEAR_TOP starts the details screen and clears any
                        // activities stacked above an existing instance of it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else if (!TextUtils.isEmpty(deepLink)) {
                        String dLink = deepLink;
                        if (deepLink.contains("\"")) {
                            LogUtils.LOGD(LOG_TAG, "checkIfFacebookAppLink: contains malformed uri '\"' ");
                            dLink = dLink.replace("\"", "");
                        }
                        Uri uri = Uri.parse(dLink);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Tags the view intent with this app's package, so a browser that handles
                        // it can reuse a single tab for this app.
                        intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
                        startActivity(intent);
                        finish();
                        LogUtils.LOGD(LOG_TAG, "checkIfFacebookAppLink: deep link = " + dLink);
                    }
                }
            });

            // The listener is empty: the dialog just closes and the intro stays open.
            builder.setNegativeButton(TextFormaterUtils.typeface(typeface,getString(R.string.dialog_negative_button_continue)), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            // Any exception while building or showing the dialog is logged to Crashlytics as
            // non-fatal, so the intro keeps running.
            try {
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            } catch (Exception e) {
                CrashlyticsEvent.logNonFatalException(e);
            }
        }
    }
}
