/*
 * Turns user actions, commerce steps and account state into Firebase Analytics events and user
 * properties through one shared tracker. initialize builds the single instance from a Context, and
 * getInstance returns it afterwards. Each public method fills a fresh Bundle from its arguments,
 * ad data, the account utility or the category cache, then passes it to logEvent or
 * setUserProperty. Money amounts are divided by ONE_EURO when the currency code is "cfa" and
 * always labelled EUR. Many methods share event names such as begin_checkout, checkout_progress,
 * select_content or ecommerce_purchase, and are told apart by their parameters. Private helpers
 * add category names, the parent group and the ad_refreshed flag to a bundle in place.
 */
package com.norlelin.paladin.coinafrique.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.norlelin.paladin.coinafrique.ExtensionsKt;
import com.norlelin.paladin.coinafrique.boost.data.CreditPack;
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData;
import com.norlelin.paladin.coinafrique.boost.data.PhotoPack;
import com.norlelin.paladin.coinafrique.boost.data.ProOfferPack;
import com.norlelin.paladin.coinafrique.boost.data.TransactionInfo;
import com.norlelin.paladin.coinafrique.data.CacheMemory;
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Category;
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Features;
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Subscriptions;
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.ValueType;
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Verticals;
import com.norlelin.paladin.coinafrique.data.subscription.PaidSubscription;
import com.norlelin.paladin.coinafrique.profile.paidsubscription.AdQuotaValue;
import com.norlelin.paladin.coinafrique.service.ApiUserTrackingData;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;
import com.norlelin.paladin.coinafrique.utils.TimeUtils;
import com.facebook.FacebookException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.koin.java.KoinJavaComponent;

/**
 * This class is used to keep track of certain actions in the app and analyze them with Firebase
 * Analytics.
 */
public class FirebaseAnalyticsTracker {

    /**
     * Currency label attached to every converted amount. Amounts are converted before logging, so
     * the reported currency is always this one, whatever currency the user paid in. A few methods
     * write the literal "EUR" instead, which is the same string.
     */
    public static final String EURO_CURRENCY = "EUR";
    /**
     * Divisor applied whenever a currency code equals "cfa", ignoring case. For example a price of
     * 6550 becomes 6550 / 655 = 10.0 before it is logged under EUR. Any other code is logged
     * unchanged but still carries the EUR label.
     */
    public static final double ONE_EURO = 655D;

    /**
     * Set by the first initialize call and never reset, so getInstance returns null until the
     * application has called initialize.
     */
    private static FirebaseAnalyticsTracker instance = null;

    /**
     * Sink for every event and user property in this class; it is obtained once in the constructor
     * from the Context given to initialize.
     */
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Resolved from Koin at construction and read by the view, contact, tracking-data and
     * subscription methods for authentication, pro and paid-subscription state.
     */
    private IAccountUtils accountUtils;

    /**
     * Private so that only initialize creates instances. Koin must already provide IAccountUtils
     * when this runs, because KoinJavaComponent.get resolves it here.
     */
    private FirebaseAnalyticsTracker(Context context) {
        accountUtils = KoinJavaComponent.get(IAccountUtils.class);
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Returns the instance created by {@link #initialize(Context)}, or null if it was not called yet.
     */
    public static FirebaseAnalyticsTracker getInstance() {
        return instance;
    }

    /**
     * Init the Firebase Analytics with the given context. The first call creates the single instance.
     *
     * @param context Application context
     * @return the FirebaseAnalyticsTracker instance
     */
    public static FirebaseAnalyticsTracker initialize(Context context) {
        // Only the first call's context is used; later calls ignore their argument and return the
        // instance that already exists.
        if (instance == null) {
            instance = new FirebaseAnalyticsTracker(context);
        }
        return instance;
    }

    public void logSearchSort(String method) {
        // The sort method string is passed through unchanged under "method"; null is stored as a
        // null value rather than skipped.
        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("method", method);

            firebaseAnalytics.logEvent("search_sort", bundle);
        }
    }

    /**
     * Sends a custom event for analytics, when a user starts the app via app invitation
     *
     * @param from name of the sender
     * @param id unique identifier
     */
    public void logAppInvite(String from, String id) {
        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("invitation_from", from);
            bundle.putString("invitation_id", id);
            firebaseAnalytics.logEvent("install_via_invitation", bundle);
        }
    }

    /**
     * Logs an app invite event with the given amount
     *
     * @param amount the value to log
     */
    public void logAppInvites(int amount) {
        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();

            // Looks IAccountUtils up from Koin again rather than reading the field. user_id is
            // attached only for an authenticated user, so an anonymous invite logs just the amount
            // under "value".
            IAccountUtils accountUtils = KoinJavaComponent.get(IAccountUtils.class);
            if (accountUtils.isAuthenticated()) {
                bundle.putString("user_id", accountUtils.getUserId());
            }

            bundle.putInt("value", amount);
            firebaseAnalytics.logEvent("app_invite", bundle);
        }
    }

    /**
     * Logs an event for analytics when the user opens a page on the app.
     *
     * @param name the name of the page
     */
    public void logPageViewEvent(String name) {
        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            // A null or empty page name leaves page_name out, but the view_page event is still
            // sent with an empty bundle.
            if (!TextUtils.isEmpty(name)) {
                bundle.putString("page_name", name);
            }
            firebaseAnalytics.logEvent("view_page", bundle);
        }
    }

    /**
     * Logs the display of the page lock screen with the app version
     */
    public void logPageLockEvent() {
        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            // The version name and code are literals inside this method, unlike logExpiredSession,
            // which receives them as arguments; they change only when this code is edited.
            bundle.putString("app_version_name", "5.14.10");
            bundle.putInt("app_version_code", 390);
            firebaseAnalytics.logEvent("view_page_lock", bundle);
        }
    }

    public void logSignUpEvent(String method) {
        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("method", method);
            // Uses the "sign_up" event with the sign-up channel under "method", matching the key
            // used by logSearchSort and trackLoginButtonClickedEvent.
            firebaseAnalytics.logEvent("sign_up", bundle);
        }
    }

    public void logSubscribeEvent(String method) {
        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("method", method);
            // Subscribing to a user is reported under the event name "user_follow", not
            // "subscribe".
            firebaseAnalytics.logEvent("user_follow", bundle);
        }
    }

    /**
     * Logs the event using Firebase Analytics when the user view an ad
     *
     * @param ad the class containing information about the ad
     */
    public void logAdViewEvent(AdAccessor ad) {
        // A null ad logs nothing. Several lines below call ad.getUser() without a check, so any ad
        // passed here must also carry a user.
        if (isAnalyticsEnabled() && ad != null) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", String.valueOf(ad.getId()));
            bundle.putString("item_name", ad.getTitle());

            if (ad.getCategory() != null) {
                // item_category takes the category name as the ad holds it, without the cache
                // fallback that addAdCategoryParams uses for a missing name.
                bundle.putString("item_category", ad.getCategory().getName());
            }

            bundle.putString("price", ad.getPrice());

            if (ad.getAutoModel() != null) {
                // item_brand is added only when a model exists, joined to the maker by a space;
                // for example maker "A" and model "B" give "A B". A null maker would be written as
                // the text "null".
                bundle.putString("item_brand", ad.getAutoMaker() + " " + ad.getAutoModel());
            }

            bundle.putString("date_creation", ad.getCreationDate());
            bundle.putString("uuid_author", ad.getUser().getId());

            Boolean isFinanceable = ad.getIsFinanceable();
            // The key is left out when the value is unknown, rather than being reported as false.
            if (isFinanceable != null) {
                bundle.putBoolean("is_financeable", isFinanceable);
            }

            // The label is the author's subscription name only when the current user (from
            // accountUtils) has an active paid subscription and the author has a subscription;
            // otherwise it is the four-letter string "null", not a missing key.
            if (accountUtils.isPaidSubscriptionActive() && ad.getUser().getSubscription() != null) {
                bundle.putString("analytics_label", ad.getUser().getSubscription().getName());
            } else {
                bundle.putString("analytics_label", "null");
            }

            // view_item is always sent first with the base bundle; the events below either copy
            // this bundle or add keys to it after it has been logged.
            firebaseAnalytics.logEvent("view_item", bundle);

            //add view_item_top if sponsored
            if (ad.isSponsored()) {
                // The copy constructor keeps view_origin out of the base bundle, so the discount
                // and pro events sent later do not carry it.
                Bundle proBundle = new Bundle(bundle);
                proBundle.putString("view_origin", ad.getAdView_origin());
                firebaseAnalytics.logEvent("view_item_top", proBundle);
            }

            if (ad.isDiscount()) {
                // The discount event reuses the base bundle unchanged, so it carries the same keys
                // as view_item. A sponsored, discounted ad therefore produces view_item,
                // view_item_top and view_item_discount.
                firebaseAnalytics.logEvent("view_item_discount", bundle);
            }

            // addAdRefreshedParam writes ad_refreshed into the bundle it receives and returns that
            // same object, so bundlePro and bundle are one bundle. It runs for every ad, and the
            // flag is only ever "Oui" for pro authors.
            Bundle bundlePro = addAdRefreshedParam(ad, bundle);

            // Only ads from pro accounts produce view_item_pro; view_source holds the same origin
            // value that view_item_top stores under view_origin.
            if (ad.getUser().isProAccount()) {
                bundlePro.putString("view_source", ad.getAdView_origin());
                firebaseAnalytics.logEvent("view_item_pro", bundlePro);
            }
        }
    }

    /**
     * Logs the event using Firebase Analytics when the user contact an ad
     *
     * @param ad the class containing information about the ad
     */
    public void logAdContactEvent(AdAccessor ad, String channel) {
        // Same preconditions as logAdViewEvent: a null ad is ignored, and a non-null ad must carry
        // a user, because getUser() is called without a check.
        if (isAnalyticsEnabled() && ad != null) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", String.valueOf(ad.getId()));
            bundle.putString("item_name", ad.getTitle());
            bundle.putString("price", ad.getPrice());
            bundle.putString("channel", channel);
            bundle.putString("date_creation", ad.getCreationDate());
            bundle.putString("uuid_author", ad.getUser().getId());

            // Adds item_category and, when the parent is cached, item_category_group, through the
            // shared helper with its cache fallback.
            addAdCategoryParams(ad, bundle);
            if (accountUtils.isPaidSubscriptionActive() && ad.getUser().getSubscription() != null) {
                bundle.putString("analytics_label", ad.getUser().getSubscription().getName());
            } else {
                // The non-subscriber label here is an empty string, whereas logAdViewEvent writes
                // "null" for the same case.
                bundle.putString("analytics_label", "");
            }

            // The contactor id goes into a copy only. ad_contact then carries uuid_contactor when
            // the user is signed in, while the ad_pro_contact event built from the base bundle
            // below never does.
            if (accountUtils.isAuthenticated() && accountUtils.getUserId() != null) {
                Bundle bundleContact = new Bundle(bundle);
                bundleContact.putString("uuid_contactor", accountUtils.getUserId());

                firebaseAnalytics.logEvent("ad_contact", bundleContact);
            } else {
                firebaseAnalytics.logEvent("ad_contact", bundle);
            }

            // Adds ad_refreshed to the base bundle after ad_contact has been sent; only pro
            // authors get the second event.
            Bundle bundlePro = addAdRefreshedParam(ad, bundle);
            if (ad.getUser().isProAccount()) {
                firebaseAnalytics.logEvent("ad_pro_contact", bundlePro);
            }
        }
    }

    /**
     * Logs the event using Firebase Analytics when the user contact a boosted ad
     *
     * @param ad the class containing information about the ad
     */
    public void logBoostedAdContactEvent(AdAccessor ad, String channel) {
        // An ad that is both urgent and sponsored produces two events, and an ad that is neither
        // produces none. The common keys are built even when nothing is sent.
        if (isAnalyticsEnabled() && ad != null) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", String.valueOf(ad.getId()));
            bundle.putString("item_name", ad.getTitle());
            bundle.putString("price", ad.getPrice());
            bundle.putString("channel", channel);
            bundle.putString("date_creation", ad.getCreationDate());
            bundle.putString("uuid_author", ad.getUser().getId());

            addAdCategoryParams(ad, bundle);

            if (ad.isUrgent()) {
                firebaseAnalytics.logEvent("ad_boost_urgent_contact", bundle);
            }

            //add ad_boost_top_contact if sponsored
            if (ad.isSponsored()) {
                Bundle bundleTop = new Bundle(bundle);
                bundleTop.putString("view_origin", ad.getAdView_origin());
                // view_origin is added to a copy so the urgent event's bundle is not altered by
                // the sponsored branch.
                firebaseAnalytics.logEvent("ad_boost_top_contact", bundleTop);
            }
        }
    }

    public void logAddToFavoriteEvent(AdAccessor adAccessor, String wishSourceValue) {
        if (isAnalyticsEnabled() && adAccessor != null) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", String.valueOf(adAccessor.getId()));
            bundle.putString("item_name", adAccessor.getTitle());
            bundle.putString("price", adAccessor.getPrice());
            // The wish source is passed in by the caller and stored under "source", next to the
            // ad's id, title, price and category keys.
            bundle.putString("source", wishSourceValue);

            addAdCategoryParams(adAccessor, bundle);
            firebaseAnalytics.logEvent("add_to_wishlist", bundle);
        }
    }

    /**
     * Unlike most log methods this one skips the isAnalyticsEnabled guard. Because that guard
     * always returns true, the outcome is the same either way.
     */
    public void logExpiredSession(String activityName, String versionName, int versionCode, String domainName) {
        Bundle bundle = new Bundle();
        bundle.putString("provider", activityName);
        bundle.putString("app_version_name", versionName);
        bundle.putInt("app_version_code", versionCode);
        bundle.putString("user_country", domainName);

        firebaseAnalytics.logEvent("expired_session", bundle);
    }

    /**
     * Logs the event using Firebase Analytics when an ad is marked as sold
     *
     * @param ad the class containing information about the ad
     */
    public void logItemSold(AdAccessor ad, String channel) {
        // The null check returns before the analytics guard, which gives the same result as the
        // combined condition used in the other ad methods.
        if (ad == null) {
            return;
        }

        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", String.valueOf(ad.getId()));
            bundle.putString("source", channel);
            addAdCategoryParams(ad, bundle);
            firebaseAnalytics.logEvent("ad_sold", bundle);
        }
    }

    /**
     * Logs the event using Firebase Analytics when an ad is deleted
     *
     * @param ad the class containing information about the ad
     */
    public void logItemDeleted(AdAccessor ad, String channel) {
        // Same shape as logItemSold: only the ad id, the caller's channel under "source" and the
        // category keys are sent, under the event name "ad_deleted".
        if (ad == null) {
            return;
        }

        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", String.valueOf(ad.getId()));
            bundle.putString("source", channel);
            addAdCategoryParams(ad, bundle);
            firebaseAnalytics.logEvent("ad_deleted", bundle);
        }
    }

    /**
     * Logs the event using Firebase Analytics when the user reports an ad
     *
     * @param ad the class containing information about the ad
     */
    public void logReportAdEvent(AdAccessor ad) {
        if (ad == null) {
            return;
        }

        // A report carries the id, the title and the category keys, but no price or author.
        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", String.valueOf(ad.getId()));
            bundle.putString("item_name", ad.getTitle());
            addAdCategoryParams(ad, bundle);

            firebaseAnalytics.logEvent("ad_report", bundle);
        }
    }

    /**
     * Logs the event using Firebase Analytics when the user share an ad
     *
     * @param ad the class containing information about the ad
     */
    public void logShareEvent(AdAccessor ad, String channel) {
        // The share channel comes from the caller; the event name is "share".
        if (isAnalyticsEnabled() && ad != null) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", String.valueOf(ad.getId()));
            bundle.putString("item_name", ad.getTitle());
            bundle.putString("channel", channel);

            addAdCategoryParams(ad, bundle);
            firebaseAnalytics.logEvent("share", bundle);
        }
    }

    /**
     * Logs the event using Firebase Analytics when the user is on the publish button
     */
    public void logPublishFabEvent() {
        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            // Sent with an empty bundle, so only the event name records the tap.
            firebaseAnalytics.logEvent("publish_ad_btn_click", bundle);
        }
    }

    /**
     * Logs the event using Firebase Analytics when the user publishes and ad
     *
     * @param ad the class containing information about the ad
     */
    public void logPublishEvent(AdAccessor ad) {
        // Returns early on a null ad, then sends the id, title, price and category keys as
        // "publish_ad". trackSuccessfulPaidPostingWithEnoughCreditEvent sends the same keys under
        // "publish_paid_ad".
        if (ad == null) {
            return;
        }

        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();

            bundle.putString("item_id", String.valueOf(ad.getId()));
            bundle.putString("item_name", ad.getTitle());
            bundle.putString("price", ad.getPrice());

            addAdCategoryParams(ad, bundle);

            firebaseAnalytics.logEvent("publish_ad", bundle);
        }
    }

    /**
     * Logs the event using Firebase Analytics when the user posts ad on facebook
     */
    @Deprecated
    public void logPublishOnFacebook(int uuid) {
        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            // The integer id is converted to its decimal string under item_id, so 42 is stored as
            // "42".
            bundle.putString("item_id", String.valueOf(uuid));
            firebaseAnalytics.logEvent("publish_on_facebook", bundle);
        }
    }

    public void logLogin(ChannelAuthentication channel) {
        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();

            // The switch has no default, so any constant other than these four sends "login"
            // without a channel key. PHONE is reported as "succes-accountkit".
            switch (channel) {
                case PHONE:
                    bundle.putString("channel", "succes-accountkit");
                    break;

                case MAIL:
                    bundle.putString("channel", "succes-email");
                    break;

                case FACEBOOK:
                    bundle.putString("channel", "succes-facebook");
                    break;

                case GOOGLE:
                    bundle.putString("channel", "succes-google");
                    break;
            }

            firebaseAnalytics.logEvent("login", bundle);
        }
    }

    /**
     * Logs the event using Firebase Analytics when a user activated an account in offline mode
     */
    @Deprecated
    public void logOfflineActivation(String code) {
        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            // The activation code is sent as given under "activation_code".
            bundle.putString("activation_code", code);
            firebaseAnalytics.logEvent("offline_activation", bundle);
        }
    }

    /**
     * Logs the event using Firebase Analytics when the app switches to lite mode
     */
    public void logLiteModeEvent() {
        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            firebaseAnalytics.logEvent("lite_mode_enabled", bundle);
        }
    }

    /**
     * Returns true unconditionally, so every guarded method always logs. Guarded and unguarded
     * methods therefore behave the same, and all the guards depend on this one method.
     */
    private boolean isAnalyticsEnabled() {
        return true;
    }

    /**
     * Register a platform specific user ID to associate an ID with the analytics ID and other events
     *
     * @param id is a unique identified
     */
    public void setUserId(String id) {
        // Passes the id straight to Firebase Analytics so that later events are attributed to that
        // user.
        firebaseAnalytics.setUserId(id);
    }

    /**
     * Register key information about the user as Firebase Analytics user properties.
     *
     * @param trackingData contain user information
     */
    public void setTrackingUserData(ApiUserTrackingData trackingData) {
        // trackingData must be non-null, because getters are called on it directly. The credit
        // balance string is stored as it is returned.
        firebaseAnalytics.setUserProperty("credit_balance", trackingData.getCredit_balance());

        // ExtensionsKt.toDate may return null; in that case last_boost_purchase_date is not
        // written in this call.
        Date last_boost_purchase_date = ExtensionsKt.toDate(trackingData.getLast_boost_purchase_date());
        if (last_boost_purchase_date != null) {
            // The stored value is the int from ExtensionsKt.numberOfDay written as a decimal
            // string, for example 42 becomes "42".
            int dateInNumber = ExtensionsKt.numberOfDay(last_boost_purchase_date);
            firebaseAnalytics.setUserProperty("last_boost_purchase_date", dateInNumber + "");
        }

        Date last_publish_date = ExtensionsKt.toDate(trackingData.getLast_publish_date());
        if (last_publish_date != null) {
            int dateInNumber = ExtensionsKt.numberOfDay(last_publish_date);
            firebaseAnalytics.setUserProperty("last_publish_date", dateInNumber + "");
        }

        // Set on every call to the current epoch time in milliseconds, written as a decimal
        // string.
        firebaseAnalytics.setUserProperty("last_visit_date", new Date().getTime() + "");
        firebaseAnalytics.setUserProperty("lifetime_value", trackingData.getLifetime_value());

        firebaseAnalytics.setUserProperty("publish_ad_number", trackingData.getPublish_ad_number());
        firebaseAnalytics.setUserProperty("monetization_enabled", trackingData.getMonetization_enabled() + "");
        firebaseAnalytics.setUserProperty("purchased_boost_count", trackingData.getPurchased_boost_count());

        Date registration_date = ExtensionsKt.toDate(trackingData.getRegistration_date());
        if (registration_date != null) {
            // Unlike the two dates above, this one is stored as raw epoch milliseconds rather than
            // passed through numberOfDay.
            firebaseAnalytics.setUserProperty("registration_date", registration_date.getTime() + "");
        }

        firebaseAnalytics.setUserProperty("top_publish_category_1", trackingData.getTop_publish_category_1());
        firebaseAnalytics.setUserProperty("top_publish_category_2", trackingData.getTop_publish_category_2());
        firebaseAnalytics.setUserProperty("top_publish_category_3", trackingData.getTop_publish_category_3());

        // "-1" marks an expired pro account; otherwise the expiry date string from accountUtils is
        // used.
        String dateExp = accountUtils.isProExpired() ? "-1" : accountUtils.getProSubscriptionExpDate();
        firebaseAnalytics.setUserProperty("pro_expiring_date", dateExp);
        firebaseAnalytics.setUserProperty("days_since_pro_exp", accountUtils.getDaysSinceLastExpiration());
        firebaseAnalytics.setUserProperty("days_before_pro_exp", String.valueOf(accountUtils.daysRemainingForSubscription()));
        firebaseAnalytics.setUserProperty("days_since_first_pro", trackingData.getDays_since_first_pro_subscription());
        // Boolean state is written as "Oui" or "Non" strings, the same convention the event
        // methods use.
        firebaseAnalytics.setUserProperty("is_pro", accountUtils.isActiveProAccount() ? "Oui" : "Non");

        // PaidSubscription
        String quota = null;
        String adsquotal = null;
        String adsquotau = null;
        String subStart = null;
        String subExpDate = null;
        String subName = null;
        String prevSub = null;

        if (!accountUtils.isPaidSubscriptionExpired()) {
            adsquotal = accountUtils.getAdsQuotaLimit() + "";
            adsquotau = accountUtils.getAdsQuotaUsage() + "";
            quota = accountUtils.getAdsQuotaRemaining() + "";
            prevSub = accountUtils.getLatestNamePaisSubscription();

            // Each lookup has its own try block, so a null subscription or an end timestamp that
            // cannot be parsed nulls only that property and leaves the others.
            try {
                subExpDate = TimeUtils.parseTimestamp(accountUtils.getPaidSubscription().getEnd()).getTime() + "";
            } catch (Exception ex) {
                subExpDate = null;
            }

            try {
                PaidSubscription paidSubscription = accountUtils.getPaidSubscription();
                // The name is kept only while the subscription reports itself active; an inactive
                // but unexpired subscription leaves current_active_sub null.
                if (paidSubscription.is_active()) {
                    subName = paidSubscription.getName();
                }
            } catch (Exception ex) {
                subName = null;
            }

            try {
                // The start date is written as epoch milliseconds; any exception, including a null
                // start, leaves sub_start null.
                subStart = accountUtils.getPaidSubscriptionStart().getTime() + "";
            } catch (Exception ex) {
                subStart = null;
            }
        }

        // These writes run whatever the branch above did, so they either refresh or clear the
        // seven properties on every call.
        firebaseAnalytics.setUserProperty("ads_quota_limit", adsquotal);
        firebaseAnalytics.setUserProperty("ads_quota_usage", adsquotau);
        firebaseAnalytics.setUserProperty("ads_quota_remain", quota);
        firebaseAnalytics.setUserProperty("sub_exp_date", subExpDate);
        firebaseAnalytics.setUserProperty("current_active_sub", subName);
        firebaseAnalytics.setUserProperty("previous_sub", prevSub);
        firebaseAnalytics.setUserProperty("sub_start", subStart);
    }

    /**
     * Logs an user-performed event (the user visits a specific category page ), helping identify
     * popular categories list.
     *
     * @param item_category the category name
     */
    public void logCategoryPageView(String item_category) {
        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            // The category name is sent as given under item_category; logViewItemList sends the
            // same key under a different event.
            bundle.putString("item_category", item_category);
            firebaseAnalytics.logEvent("view_category_listing", bundle);
        }
    }

    /**
     * Logs the view of an item list of the given category.
     */
    public void logViewItemList(String item_category) {
        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("item_category", item_category);
            firebaseAnalytics.logEvent("view_item_list", bundle);
        }
    }

    /**
     * Allows to keep track of the homepage banner campaign viewed by the user
     *
     * @param campaign the campaign name
     * @param content optional identifier of the content
     */
    public void logTopBannerCampaign(String campaign, String content) {
        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            // The source is always "homepage_banner"; campaign and content come from the caller
            // and may be null.
            bundle.putString("source", "homepage_banner");
            bundle.putString("campaign", campaign);
            bundle.putString("content", content);

            firebaseAnalytics.logEvent("view_homepage_banner", bundle);
        }
    }

    /**
     * Logs the installation of the application via invitation.
     */
    public void setUserInstallOnInvitation(String id) {
        if (isAnalyticsEnabled()) {
            // Stores the invitation id as the user_invited user property, not as an event.
            firebaseAnalytics.setUserProperty("user_invited", id);
        }
    }

    /**
     * Allows key information about the user to be saved
     */
    public void setUserProperty(String country, String phone, String accountType, String email, String username) {
        if (isAnalyticsEnabled()) {
            // Each value is written only when it is non-empty, so null or empty inputs leave that
            // property unchanged in this call.
            if (!TextUtils.isEmpty(country)) {
                firebaseAnalytics.setUserProperty("user_country", country);
            }

            if (!TextUtils.isEmpty(phone)) {
                firebaseAnalytics.setUserProperty("user_phone", phone);
            }

            if (!TextUtils.isEmpty(accountType)) {
                firebaseAnalytics.setUserProperty("user_type", accountType);
            }

            if (!TextUtils.isEmpty(email)) {
                firebaseAnalytics.setUserProperty("user_email", email);
            }
        }
    }

    /**
     * Event to track when a user search for an item.
     */
    public void logSearchEvent(String term, String categoryId) {
        if (FirebaseAnalyticsTracker.this.isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            // The term is added only when non-empty, and the category keys only when the id
            // resolves in the category cache; with neither, the event still goes out empty.
            if (!TextUtils.isEmpty(term)) {
                bundle.putString("search_term", term);
            }
            if (!TextUtils.isEmpty(categoryId)) {
                // addCategoryParamsById repeats the empty check and adds nothing for an id that is
                // not in the cache.
                addCategoryParamsById(categoryId, bundle);
            }
            firebaseAnalytics.logEvent("view_search_results", bundle);
        }
    }

    /**
     * Same parameters as logSearchEvent; only the event name "view_search_no_results" separates
     * the two cases.
     */
    public void logSearchNoResult(String term, String categoryId) {
        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(term)) {
                bundle.putString("search_term", term);
            }
            if (!TextUtils.isEmpty(categoryId)) {
                addCategoryParamsById(categoryId, bundle);
            }
            firebaseAnalytics.logEvent("view_search_no_results", bundle);
        }
    }

    /**
     * Track a Bluetooth share of the app
     */
    public void logBluetoothShare() {
        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            firebaseAnalytics.logEvent("bluetooth_app_share", bundle);
        }
    }

    /**
     * Track when a user create an alert
     */
    public void logSearchAlertCreate(String keyword, String category, boolean hasEmailNotification, boolean hasPushNotification, String uuid) {
        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(keyword)) {
                bundle.putString("alert_keyword", keyword);
            }
            if (!TextUtils.isEmpty(category)) {
                bundle.putString("alert_category", category);
            }
            // An empty uuid is skipped, like an empty keyword or category, so alert_uuid appears
            // only for a real value.
            if (uuid != null && !uuid.isEmpty()) {
                bundle.putString("alert_uuid", uuid);
            }
            // Notification choices are sent as "Oui" or "Non" strings, not as booleans.
            bundle.putString("alert_with_email", hasEmailNotification ? "Oui" : "Non");
            bundle.putString("alert_with_notification", hasPushNotification ? "Oui" : "Non");
            firebaseAnalytics.logEvent("alert_created", bundle);
        }
    }

    /**
     * Track when the user initiated the alert creation procedure
     */
    public void logSearchAlertAttempt(String keyword, String category) {
        // Logs the start of alert creation with the same keyword and category keys as
        // logSearchAlertCreate, without the uuid or notification flags.
        if (isAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(keyword)) {
                bundle.putString("alert_keyword", keyword);
            }
            if (!TextUtils.isEmpty(category)) {
                bundle.putString("alert_category", category);
            }
            firebaseAnalytics.logEvent("create_alert_intent", bundle);
        }
    }

    /**
     * Track when user did a search on an item with some additional filters
     */
    public void trackApplySearchFiltersEvent(String searchTerm, Category category, Float minPrice, Float maxPrice, String date, boolean isProOnly, boolean isTopOnly,
        boolean isUrgentOnly, boolean withDelivery, String location) {
        // Sent without the analytics guard. Category keys come first through addCategoryParams,
        // which ignores a null category.
        Bundle bundle = new Bundle();

        addCategoryParams(category, bundle);

        if (!TextUtils.isEmpty(searchTerm)) {
            bundle.putString("search_term", searchTerm);
        }

        // A minimum of 0 or -1 is left out, so 0 means "no minimum"; 500f is written as "500.0".
        if (minPrice != null && minPrice != 0 && minPrice != -1) {
            bundle.putString("price_low", String.valueOf(minPrice));
        }

        // Only -1 is left out for the maximum, so a maximum of 0 is reported as "0.0", unlike the
        // minimum.
        if (maxPrice != null && maxPrice != -1) {
            bundle.putString("price_high", String.valueOf(maxPrice));
        }

        if (!TextUtils.isEmpty(date)) {
            bundle.putString("date", date);
        }

        if (!TextUtils.isEmpty(location)) {
            bundle.putString("location", location);
        }

        // Each filter flag is always present, as "Oui" or "Non".
        bundle.putString("pro", isProOnly ? "Oui" : "Non");
        bundle.putString("top", isTopOnly ? "Oui" : "Non");
        bundle.putString("urgent", isUrgentOnly ? "Oui" : "Non");
        bundle.putString("delivery", withDelivery ? "Oui" : "Non");

        firebaseAnalytics.logEvent("search_filters", bundle);
    }

    /**
     * Track the beginning of a credit pack checkout without offline payment
     */
    public void trackBeginCheckoutEvent(CreditPack pack, String currencyCode) {
        // The name joins the credits with the bonus and the country code; for example value 100,
        // bonus 20 and country "ab" give "PACK 120 AB". pack.getCountry() must be non-null.
        Bundle bundle = new Bundle();

        String packName = "PACK " + (pack.getValue() + pack.getBonus()) + " " + pack.getCountry().toUpperCase();
        packName = packName.toUpperCase();
        bundle.putString("item_name", packName);

        double price = pack.getPrice();

        // The caller's currency code chooses the conversion. A CFA price of 6550 logs price and
        // value 10.0, while a price in any other currency passes through unchanged under EUR.
        if ("cfa".equalsIgnoreCase(currencyCode)) {
            bundle.putDouble("price", price / ONE_EURO);
            bundle.putDouble("value", price / ONE_EURO);
        } else {
            bundle.putDouble("price", price);
            bundle.putDouble("value", price);
        }

        bundle.putString("currency", EURO_CURRENCY);

        firebaseAnalytics.logEvent("begin_checkout", bundle);
    }

    /**
     * Track the beginning of a credit pack checkout with offline payment
     */
    public void trackBeginCheckoutOfflineEvent(CreditPack pack, String currencyCode) {
        // Builds exactly the same bundle as trackBeginCheckoutEvent for a credit pack; only the
        // event name "begin_checkout_offline" differs.
        Bundle bundle = new Bundle();

        String packName = "PACK " + (pack.getValue() + pack.getBonus()) + " " + pack.getCountry().toUpperCase();
        packName = packName.toUpperCase();
        bundle.putString("item_name", packName);

        double price = pack.getPrice();

        if ("cfa".equalsIgnoreCase(currencyCode)) {
            bundle.putDouble("price", price / ONE_EURO);
            bundle.putDouble("value", price / ONE_EURO);
        } else {
            bundle.putDouble("price", price);
            bundle.putDouble("value", price);
        }

        bundle.putString("currency", EURO_CURRENCY);

        firebaseAnalytics.logEvent("begin_checkout_offline", bundle);
    }

    /**
     * Track when a new credit pack is purchased with PSP
     */
    public void trackCheckoutPSPSuccessEvent(CreditPack pack) {
        Bundle bundle = new Bundle();
        bundle.putString("virtual_currency_name", "credit");

        // value is the credit count the user receives (pack value plus bonus), not a price; for
        // example 100 + 20 logs 120.0, still labelled EUR.
        long value = pack.getValue() + pack.getBonus();
        bundle.putDouble("value", value);
        bundle.putString("currency", EURO_CURRENCY);

        firebaseAnalytics.logEvent("earn_virtual_currency", bundle);
    }

    /**
     * Track when a credit pack purchase fails
     */
    public void trackCheckoutPSPFailureEvent(PSPCheckoutData pspCheckoutData, CreditPack pack) {
        Bundle bundle = new Bundle();
        // The transaction reference is always sent. Without transaction_infos only the id and
        // currency are logged. With it, the product name is sent unaltered and the price is taken
        // from the pack, converted according to the transaction's currency.
        bundle.putString("transaction_id", pspCheckoutData.getTransaction_ref());

        TransactionInfo transaction_infos = pspCheckoutData.getTransaction_infos();
        if (transaction_infos != null) {
            bundle.putString("item_name", transaction_infos.getProduct_name());

            if ("cfa".equalsIgnoreCase(transaction_infos.getCurrency())) {
                bundle.putDouble("price", pack.getPrice()/ONE_EURO);
                bundle.putDouble("value", pack.getPrice()/ONE_EURO);
            } else {
                bundle.putDouble("price", pack.getPrice());
                bundle.putDouble("value", pack.getPrice());
            }
        }

        bundle.putString("currency", EURO_CURRENCY);

        firebaseAnalytics.logEvent("purchase_failed", bundle);
    }

    /**
     * Track a successful credit pack purchase
     */
    public void trackCheckoutPSPSuccessECommerceEvent(PSPCheckoutData pspCheckoutData, CreditPack pack) {
        Bundle bundle = new Bundle();
        bundle.putString("transaction_id", pspCheckoutData.getTransaction_ref());

        // The price comes from the pack, and the conversion follows the transaction's currency
        // rather than a parameter.
        double price = pack.getPrice();

        TransactionInfo transaction_infos = pspCheckoutData.getTransaction_infos();
        if (transaction_infos != null) {
            // The product name is upper-cased only when present, whereas the failure path above
            // sends it unaltered.
            if(transaction_infos.getProduct_name() != null){
                bundle.putString("item_name", transaction_infos.getProduct_name().toUpperCase());
            }

            if ("cfa".equalsIgnoreCase(transaction_infos.getCurrency())) {
                bundle.putDouble("price", price/ONE_EURO);
                bundle.putDouble("value", price/ONE_EURO);
            } else {
                bundle.putDouble("price", price);
                bundle.putDouble("value", price);
            }
        }

        bundle.putString("currency", EURO_CURRENCY);

        firebaseAnalytics.logEvent("ecommerce_purchase", bundle);
    }

    /**
     * Step "2" of the checkout_progress event; trackBeginCheckoutPSPDataEvent sends step "1" with
     * the same keys, so step order comes only from this value.
     */
    public void trackEndCheckoutPSPDataEvent(PSPCheckoutData pspCheckoutData, CreditPack pack) {
        Bundle bundle = new Bundle();
        bundle.putString("checkout_step", "2");

        TransactionInfo transaction_infos = pspCheckoutData.getTransaction_infos();
        double price = pack.getPrice();

        if (transaction_infos != null) {
            bundle.putString("checkout_option", transaction_infos.getPsp_name());

            if ("cfa".equalsIgnoreCase(transaction_infos.getCurrency())) {
                bundle.putDouble("price", price / ONE_EURO);
                bundle.putDouble("value", price / ONE_EURO);
            } else {
                bundle.putDouble("price", price);
                bundle.putDouble("value", price);
            }

            if (transaction_infos.getProduct_name() != null) {
                bundle.putString("item_name", transaction_infos.getProduct_name().toUpperCase());
            }
        }

        bundle.putString("currency", EURO_CURRENCY);

        firebaseAnalytics.logEvent("checkout_progress", bundle);
    }

    /**
     * Unlike the pack-based step, the price here is the transaction's nullable price, and currency
     * is written only when transaction_infos exists.
     */
    public void trackEndCheckoutPSPDataNotEngoughCreditEvent(PSPCheckoutData pspCheckoutData) {
        Bundle bundle = new Bundle();
        bundle.putString("checkout_step", "2");

        TransactionInfo transaction_infos = pspCheckoutData.getTransaction_infos();

        if (transaction_infos != null) {
            bundle.putString("checkout_option", transaction_infos.getPsp_name());

            if (transaction_infos.getProduct_name() != null) {
                bundle.putString("item_name", transaction_infos.getProduct_name().toUpperCase());
            }

            bundle.putString("currency", EURO_CURRENCY);

            // A null price leaves both price and value out, while the PSP name and product name
            // can still be reported.
            Double price = transaction_infos.getPrice();

            if (price != null) {
                if ("cfa".equalsIgnoreCase(transaction_infos.getCurrency())) {
                    bundle.putDouble("price", price / ONE_EURO);
                    bundle.putDouble("value", price / ONE_EURO);
                } else {
                    bundle.putDouble("price", price);
                    bundle.putDouble("value", price);
                }
            }
        }

        firebaseAnalytics.logEvent("checkout_progress", bundle);
    }

    /**
     * Shares the begin_checkout event name with the pack-based methods. With null
     * transaction_infos an empty begin_checkout is sent.
     */
    public void trackBeginCheckoutNotEngoughCreditEvent(PSPCheckoutData pspCheckoutData) {
        Bundle bundle = new Bundle();
        TransactionInfo transaction_infos = pspCheckoutData.getTransaction_infos();

        if (transaction_infos != null) {
            bundle.putString("currency", EURO_CURRENCY);

            Double price = transaction_infos.getPrice();

            if (price != null) {
                if ("cfa".equalsIgnoreCase(transaction_infos.getCurrency())) {
                    bundle.putDouble("price", price / ONE_EURO);
                    bundle.putDouble("value", price / ONE_EURO);
                } else {
                    bundle.putDouble("price", price);
                    bundle.putDouble("value", price);
                }
            }

            if (transaction_infos.getProduct_name() != null) {
                bundle.putString("item_name", transaction_infos.getProduct_name().toUpperCase());
            }
        }

        firebaseAnalytics.logEvent("begin_checkout", bundle);
    }

    /**
     * When transaction_infos is present its product name must be non-null, because it is
     * upper-cased here without the check used in the other methods.
     */
    public void trackCheckoutPSPSuccessNotEngoughCreditEvent(PSPCheckoutData pspCheckoutData) {
        Bundle bundle = new Bundle();
        bundle.putString("transaction_id", pspCheckoutData.getTransaction_ref());

        TransactionInfo transaction_infos = pspCheckoutData.getTransaction_infos();
        if (transaction_infos != null) {
            bundle.putString("item_name", transaction_infos.getProduct_name().toUpperCase());
            bundle.putString("currency", EURO_CURRENCY);

            Double price = transaction_infos.getPrice();

            if (price != null) {
                if ("cfa".equalsIgnoreCase(transaction_infos.getCurrency())) {
                    bundle.putDouble("price", price/ONE_EURO);
                    bundle.putDouble("value", price/ONE_EURO);
                } else {
                    bundle.putDouble("price", price);
                    bundle.putDouble("value", price);
                }
            }
        }

        firebaseAnalytics.logEvent("ecommerce_purchase", bundle);
    }

    public void trackCheckoutPSPFailureNotEngoughCreditEvent(PSPCheckoutData pspCheckoutData) {
        Bundle bundle = new Bundle();
        bundle.putString("transaction_id", pspCheckoutData.getTransaction_ref());

        TransactionInfo transaction_infos = pspCheckoutData.getTransaction_infos();
        if (transaction_infos != null) {
            // The product name is sent without upper-casing, in the same way as
            // trackCheckoutPSPFailureEvent.
            bundle.putString("item_name", transaction_infos.getProduct_name());
            bundle.putString("currency", EURO_CURRENCY);

            Double price = transaction_infos.getPrice();

            if (price != null) {
                if ("cfa".equalsIgnoreCase(transaction_infos.getCurrency())) {
                    bundle.putDouble("price", price / ONE_EURO);
                    bundle.putDouble("value", price / ONE_EURO);
                } else {
                    bundle.putDouble("price", price);
                    bundle.putDouble("value", price);
                }
            }
        }

        firebaseAnalytics.logEvent("purchase_failed", bundle);
    }

    /* begin_checkout for Photo Pack */
    public void trackBeginCheckoutPhotoPackEvent(PSPCheckoutData pspCheckoutData, PhotoPack pack) {
        // item_category "pack_photo" is set only inside the transaction branch, whereas item_name
        // comes from the pack whenever the pack is non-null.
        Bundle bundle = new Bundle();
        TransactionInfo transaction_infos = pspCheckoutData.getTransaction_infos();

        if (transaction_infos != null) {
            bundle.putString("currency", EURO_CURRENCY);

            Double price = transaction_infos.getPrice();

            if (price != null) {
                if ("cfa".equalsIgnoreCase(transaction_infos.getCurrency())) {
                    bundle.putDouble("price", price / ONE_EURO);
                    bundle.putDouble("value", price / ONE_EURO);
                } else {
                    bundle.putDouble("price", price);
                    bundle.putDouble("value", price);
                }
            }

            bundle.putString("item_category", "pack_photo");
        }

        if (pack != null) {
            // A non-null pack must also have a non-null name, because it is upper-cased directly.
            bundle.putString("item_name", pack.getName().toUpperCase());
        }

        firebaseAnalytics.logEvent("begin_checkout", bundle);
    }

    /**
     * Failure counterpart of the photo-pack checkout: the transaction reference is always sent,
     * and the name comes from the pack rather than from the transaction.
     */
    public void trackCheckoutPSPFailurePhotoPackEvent(PSPCheckoutData pspCheckoutData, PhotoPack pack) {
        Bundle bundle = new Bundle();
        bundle.putString("transaction_id", pspCheckoutData.getTransaction_ref());

        TransactionInfo transaction_infos = pspCheckoutData.getTransaction_infos();

        if (pack != null) {
            bundle.putString("item_name", pack.getName().toUpperCase());
        }
        if (transaction_infos != null) {
            bundle.putString("currency", EURO_CURRENCY);

            Double price = transaction_infos.getPrice();

            if (price != null) {
                if ("cfa".equalsIgnoreCase(transaction_infos.getCurrency())) {
                    bundle.putDouble("price", price / ONE_EURO);
                    bundle.putDouble("value", price / ONE_EURO);
                } else {
                    bundle.putDouble("price", price);
                    bundle.putDouble("value", price);
                }
            }
        }

        firebaseAnalytics.logEvent("purchase_failed", bundle);
    }

    /**
     * Success counterpart: the same keys as the photo-pack failure method, sent as
     * "ecommerce_purchase".
     */
    public void trackCheckoutPSPSuccessPhotoPackEvent(PSPCheckoutData pspCheckoutData, PhotoPack pack) {
        Bundle bundle = new Bundle();
        bundle.putString("transaction_id", pspCheckoutData.getTransaction_ref());

        TransactionInfo transaction_infos = pspCheckoutData.getTransaction_infos();

        if (pack != null) {
            bundle.putString("item_name", pack.getName().toUpperCase());
        }

        if (transaction_infos != null) {
            bundle.putString("currency", EURO_CURRENCY);

            Double price = transaction_infos.getPrice();

            if (price != null) {
                if ("cfa".equalsIgnoreCase(transaction_infos.getCurrency())) {
                    bundle.putDouble("price", price/ONE_EURO);
                    bundle.putDouble("value", price/ONE_EURO);
                } else {
                    bundle.putDouble("price", price);
                    bundle.putDouble("value", price);
                }
            }
        }

        firebaseAnalytics.logEvent("ecommerce_purchase", bundle);
    }

    /**
     * Track the first checkout step of a credit pack
     */
    public void trackBeginCheckoutPSPDataEvent(PSPCheckoutData pspCheckoutData, CreditPack pack) {
        // Step "1" of checkout_progress for a credit pack. The amount comes from the pack, and
        // item_name is upper-cased only when present.
        Bundle bundle = new Bundle();
        bundle.putString("checkout_step", "1");

        TransactionInfo transaction_infos = pspCheckoutData.getTransaction_infos();
        if (transaction_infos != null) {
            bundle.putString("checkout_option", transaction_infos.getPsp_name());

            double price = pack.getPrice();
            if ("cfa".equalsIgnoreCase(transaction_infos.getCurrency())) {
                bundle.putDouble("price", price / ONE_EURO);
                bundle.putDouble("value", price / ONE_EURO);
            } else {
                bundle.putDouble("price", price);
                bundle.putDouble("value", price);
            }

            if (transaction_infos.getProduct_name() != null) {
                bundle.putString("item_name", transaction_infos.getProduct_name().toUpperCase());
            }
        }

        bundle.putString("currency", EURO_CURRENCY);

        firebaseAnalytics.logEvent("checkout_progress", bundle);
    }

    /**
     * Step "1" for the not-enough-credit path. The price comes from the transaction and may be
     * absent, in which case price and value are left out.
     */
    public void trackBeginCheckoutPSPDataNotEnoughCreditEvent(PSPCheckoutData pspCheckoutData) {
        Bundle bundle = new Bundle();
        bundle.putString("checkout_step", "1");

        TransactionInfo transaction_infos = pspCheckoutData.getTransaction_infos();

        if (transaction_infos != null) {
            bundle.putString("checkout_option", transaction_infos.getPsp_name());
            bundle.putString("currency", EURO_CURRENCY);

            Double price = transaction_infos.getPrice();

            if (price != null) {
                if ("cfa".equalsIgnoreCase(transaction_infos.getCurrency())) {
                    bundle.putDouble("price", price / ONE_EURO);
                    bundle.putDouble("value", price / ONE_EURO);
                } else {
                    bundle.putDouble("price", price);
                    bundle.putDouble("value", price);
                }
            }

            if (transaction_infos.getProduct_name() != null) {
                bundle.putString("item_name", transaction_infos.getProduct_name().toUpperCase());
            }
        }

        firebaseAnalytics.logEvent("checkout_progress", bundle);
    }

    /**
     * Beginning of checkout Offline
     */
    public void trackBeginCheckoutPSPDataNotEnoughOfflineCreditEvent(PSPCheckoutData pspCheckoutData) {
        // Offline variant sending "checkout_progress_offline". A transaction that is present must
        // have a product name, because it is upper-cased without a check.
        Bundle bundle = new Bundle();
        bundle.putString("checkout_step", "1");

        TransactionInfo transaction_infos = pspCheckoutData.getTransaction_infos();

        if (transaction_infos != null) {
            bundle.putString("checkout_option", transaction_infos.getPsp_name());
            bundle.putString("currency", EURO_CURRENCY);

            Double price = transaction_infos.getPrice();

            if (price != null) {
                if ("cfa".equalsIgnoreCase(transaction_infos.getCurrency())) {
                    bundle.putDouble("price", price / ONE_EURO);
                    bundle.putDouble("value", price / ONE_EURO);
                } else {
                    bundle.putDouble("price", price);
                    bundle.putDouble("value", price);
                }
            }

            bundle.putString("item_name", transaction_infos.getProduct_name().toUpperCase());
        }

        firebaseAnalytics.logEvent("checkout_progress_offline", bundle);
    }

    /**
     * This overload is chosen by the ProOfferPack type. It sends only value, not price, and takes
     * the name from the pack's analytics label only when transaction_infos exists.
     */
    public void trackCheckoutPSPSuccessECommerceEvent(PSPCheckoutData pspCheckoutData, ProOfferPack pack) {
        Bundle bundle = new Bundle();
        bundle.putString("transaction_id", pspCheckoutData.getTransaction_ref());

        double price = pack.getPrice();

        TransactionInfo transaction_infos = pspCheckoutData.getTransaction_infos();
        if (transaction_infos != null) {
            bundle.putString("item_name", pack.getAnalytics_label().toUpperCase());

            if ("cfa".equalsIgnoreCase(transaction_infos.getCurrency())) {
                bundle.putDouble("value", price / ONE_EURO);
            } else {
                bundle.putDouble("value", price);
            }
        }

        bundle.putString("currency", EURO_CURRENCY);

        firebaseAnalytics.logEvent("ecommerce_purchase", bundle);
    }

    /**
     * Track the offline checkout progress of a credit pack
     */
    public void trackBeginCheckoutOfflinePSPDataEvent(PSPCheckoutData pspCheckoutData, CreditPack pack) {
        // Offline counterpart of trackBeginCheckoutPSPDataEvent with identical keys, sent as
        // "checkout_progress_offline".
        Bundle bundle = new Bundle();
        bundle.putString("checkout_step", "1");

        TransactionInfo transaction_infos = pspCheckoutData.getTransaction_infos();
        if (transaction_infos != null) {
            bundle.putString("checkout_option", transaction_infos.getPsp_name());

            double price = pack.getPrice();

            if ("cfa".equalsIgnoreCase(transaction_infos.getCurrency())) {
                bundle.putDouble("price", price / ONE_EURO);
                bundle.putDouble("value", price / ONE_EURO);
            } else {
                bundle.putDouble("price", price);
                bundle.putDouble("value", price);
            }

            if (transaction_infos.getProduct_name() != null) {
                bundle.putString("item_name", transaction_infos.getProduct_name().toUpperCase());
            }
        }

        bundle.putString("currency", EURO_CURRENCY);

        firebaseAnalytics.logEvent("checkout_progress_offline", bundle);
    }

    /**
     * Offline photo-pack step: the price comes from the transaction, and the name comes from the
     * pack even when transaction_infos is null.
     */
    public void trackBeginCheckoutPSPDataOfflinePhotoPackEvent(PSPCheckoutData pspCheckoutData, PhotoPack pack) {
        Bundle bundle = new Bundle();
        bundle.putString("checkout_step", "1");

        TransactionInfo transaction_infos = pspCheckoutData.getTransaction_infos();

        if (transaction_infos != null) {
            bundle.putString("checkout_option", transaction_infos.getPsp_name());
            bundle.putString("currency", EURO_CURRENCY);

            Double price = transaction_infos.getPrice();

            if (price != null) {
                if ("cfa".equalsIgnoreCase(transaction_infos.getCurrency())) {
                    bundle.putDouble("price", price / ONE_EURO);
                    bundle.putDouble("value", price / ONE_EURO);
                } else {
                    bundle.putDouble("price", price);
                    bundle.putDouble("value", price);
                }
            }
        }

        if (pack != null) {
            bundle.putString("item_name", pack.getName().toUpperCase());
        }

        firebaseAnalytics.logEvent("checkout_progress_offline", bundle);
    }

    /**
     * Track the beginning of an offline photo pack checkout
     */
    public void trackBeginCheckoutOfflinePhotoPackEvent(PSPCheckoutData pspCheckoutData, PhotoPack pack) {
        // Offline photo-pack begin event; no checkout_step or PSP name, unlike the progress method
        // above.
        Bundle bundle = new Bundle();
        TransactionInfo transaction_infos = pspCheckoutData.getTransaction_infos();

        if (transaction_infos != null) {
            bundle.putString("currency", EURO_CURRENCY);

            Double price = transaction_infos.getPrice();

            if (price != null) {
                if ("cfa".equalsIgnoreCase(transaction_infos.getCurrency())) {
                    bundle.putDouble("price", price / ONE_EURO);
                    bundle.putDouble("value", price / ONE_EURO);
                } else {
                    bundle.putDouble("price", price);
                    bundle.putDouble("value", price);
                }
            }
        }

        if (pack != null) {
            bundle.putString("item_name", pack.getName().toUpperCase());
        }

        firebaseAnalytics.logEvent("begin_checkout_offline", bundle);
    }

    /**
     * The product name is stored unaltered here, while the online not-enough-credit begin method
     * upper-cases it.
     */
    public void trackBeginCheckoutNotEngoughOfflineCreditEvent(PSPCheckoutData pspCheckoutData) {
        Bundle bundle = new Bundle();
        TransactionInfo transaction_infos = pspCheckoutData.getTransaction_infos();

        if (transaction_infos != null) {
            bundle.putString("currency", EURO_CURRENCY);

            Double price = transaction_infos.getPrice();

            if (price != null) {
                if ("cfa".equalsIgnoreCase(transaction_infos.getCurrency())) {
                    bundle.putDouble("price", price / ONE_EURO);
                    bundle.putDouble("value", price / ONE_EURO);
                } else {
                    bundle.putDouble("price", price);
                    bundle.putDouble("value", price);
                }
            }

            bundle.putString("item_name", transaction_infos.getProduct_name());
        }

        firebaseAnalytics.logEvent("begin_checkout_offline", bundle);
    }

    /**
     * Track the beginning of a pro offer checkout
     */
    public void trackBeginCheckoutEvent(ProOfferPack pack, String currencyCode) {
        // The ProOfferPack overload sends only value, converted when the caller's code is "cfa",
        // and takes the name from the upper-cased analytics label.
        Bundle bundle = new Bundle();
        bundle.putString("item_name", pack.getAnalytics_label().toUpperCase());

        double price = pack.getPrice();

        if ("cfa".equalsIgnoreCase(currencyCode)) {
            bundle.putDouble("value", price / ONE_EURO);
        } else {
            bundle.putDouble("value", price);
        }

        bundle.putString("currency", EURO_CURRENCY);
        firebaseAnalytics.logEvent("begin_checkout", bundle);
    }

    /**
     * Track when a photo pack is paid with credits
     */
    public void trackSuccessfulPostingPackPhotoEvent(String itemName, String itemId, String categoryName, int value) {
        // itemName must be non-null because it is upper-cased. An itemId of "-1" is treated as no
        // id, and value is the credit amount spent, as an int.
        Bundle bundle = new Bundle();
        bundle.putString("item_name", itemName.toUpperCase());

        if (itemId != null && !itemId.equals("-1")) {
            bundle.putString("item_id", itemId);
        }

        if (categoryName != null) {
            bundle.putString("item_category", categoryName);
        }

        bundle.putString("virtual_currency_name", "credit");
        bundle.putInt("value", value);
        bundle.putString("currency", EURO_CURRENCY);

        firebaseAnalytics.logEvent("spend_virtual_currency", bundle);
    }

    /**
     * Track the beginning of an offline pro offer checkout
     */
    public void trackBeginCheckoutOfflineEvent(ProOfferPack pack, String currencyCode) {
        // Offline counterpart of the pro-offer begin checkout: identical keys under
        // "begin_checkout_offline".
        Bundle bundle = new Bundle();
        bundle.putString("item_name", pack.getAnalytics_label().toUpperCase());

        double price = pack.getPrice();

        if ("cfa".equalsIgnoreCase(currencyCode)) {
            bundle.putDouble("value", price / ONE_EURO);
        } else {
            bundle.putDouble("value", price);
        }

        bundle.putString("currency", EURO_CURRENCY);
        firebaseAnalytics.logEvent("begin_checkout_offline", bundle);
    }

    /**
     * Track all Pro Offers related checkout and eCommerce
     */
    public void trackPaidSubscriptionCheckoutDataEvent(Boolean hasPurchased, PSPCheckoutData pspCheckoutData, Subscriptions subscription, Verticals vertical, String channel) {
        // One method serves both the start and the completion of a paid-subscription checkout;
        // hasPurchased chooses the event at the end. It is a boxed Boolean that is unboxed below,
        // so it must be non-null.
        Bundle bundle = new Bundle();
        TransactionInfo transactionInfo = pspCheckoutData.getTransaction_infos();
    
        if (transactionInfo != null) {
            bundle.putString("item_name", transactionInfo.getProduct_name());
    
            Double price = transactionInfo.getPrice();
            if (price != null) {
                if ("cfa".equalsIgnoreCase(transactionInfo.getCurrency())) {
                    bundle.putDouble("value", price / ONE_EURO);
                } else {
                    bundle.putDouble("value", price);
                }
            }
    
            bundle.putString("currency", EURO_CURRENCY);
            bundle.putString("psp_name", transactionInfo.getPsp_name());
    
            // transaction_id is sent only for a completed purchase, and only when the transaction
            // has a non-null id, although the value sent is the transaction reference.
            if (hasPurchased && transactionInfo.getId() != null) {
                bundle.putString("transaction_id", transactionInfo.getTransaction_ref());
            }
        }
    
        if (vertical != null) {
            bundle.putString("item_category", vertical.getName());
        }
    
        if (subscription != null) {
            bundle.putInt("duration", subscription.getDuration());
            if(subscription.getDiscountPrice() != null) {
                // The discount is the difference between the full and discounted prices, with the
                // discounted price truncated to an int, then divided by 655. For example 13100 and
                // 6550 give 6550 / 655 = 10.0, whatever the currency.
                bundle.putDouble("discount", (subscription.getPrice() - subscription.getDiscountPrice().intValue()) / ONE_EURO);
            } else {
                // With no discount price the key holds an int 0, so "discount" is an int in this
                // case and a double in the other.
                bundle.putInt("discount", 0);
            }
    
            // Every feature is checked against four codes; features with other codes add nothing,
            // and a later feature with the same code overwrites the earlier key.
            for (Features feat : subscription.getFeatures()) {
                if ("feature_adspack".equals(feat.getCode())) {
                    if (feat.getType() == ValueType.ADQUOTA) {
                        // The quota value is held as an untyped object, so it is written back to
                        // JSON with Gson and read again as a typed List<AdQuotaValue>. Only the
                        // first entry's limit is kept, as a long; an empty list adds no key.
                        Gson gson = new Gson();
                        String toJson = gson.toJson(feat.getValue());
                        List<AdQuotaValue> adQuotaValues = gson.fromJson(toJson, new TypeToken<List<AdQuotaValue>>() {}.getType());
                        if (adQuotaValues.size() > 0) {
                            bundle.putLong("feature_adspack", adQuotaValues.get(0).getLimit());
                        }
                    } else {
                        // For any type other than ADQUOTA the raw value's toString() is sent as a
                        // string.
                        bundle.putString("feature_adspack", feat.getValue().toString());
                    }
                } else if ("feature_creditspack".equals(feat.getCode())) {
                    bundle.putString("feature_creditspack", feat.getValue().toString());
                } else if ("feature_adlistingrefresh".equals(feat.getCode())) {
                    bundle.putString("feature_adlistingrefresh", feat.getValue().toString());
                } else if ("feature_proprofile".equals(feat.getCode()) && feat.getType() == ValueType.BOOLEAN) {
                    if (feat.getValue().equals(true)) {
                        bundle.putString("feature_proprofile", "Oui");
                    } else {
                        bundle.putString("feature_proprofile", "Non");
                    }
                }
            }
    
            // level carries the caller's channel and is set only when a subscription was given.
            bundle.putString("level", channel);
        }
    
        // The same bundle goes to begin_checkout before purchase and to ecommerce_purchase after
        // it, so both stages share one set of keys.
        if (!hasPurchased) {
            firebaseAnalytics.logEvent("begin_checkout", bundle);
        } else {
            firebaseAnalytics.logEvent("ecommerce_purchase", bundle);
        }
    }

    public void methodNotSupportedEvent() {
        Bundle bundle = new Bundle();
        // Sends "psp_error" with an empty bundle; the event name alone marks an unsupported
        // payment method.
        firebaseAnalytics.logEvent("psp_error", bundle);
    }

    public void trackViewProVendorProfile(AdAccessor ad) {
        Bundle bundle = new Bundle();
        // item_id holds the author's id, not the ad id, while item_name and the category keys
        // describe the ad. The ad and its user must be non-null.
        bundle.putString("item_id", String.valueOf(ad.getUser().getId()));
        bundle.putString("item_name", ad.getTitle());
        addAdCategoryParams(ad, bundle);

        firebaseAnalytics.logEvent("click_ad_profile", bundle);
    }

    public void trackViewProWebsite(String vendorId) {
        Bundle bundle = new Bundle();
        // The vendor id is stored under item_id for profile_pro_view_website.
        bundle.putString("item_id", vendorId);
        firebaseAnalytics.logEvent("profile_pro_view_website", bundle);
    }

    public void trackViewProSocialPage(String proId, String proName) {
        Bundle bundle = new Bundle();
        // The pro id and name are sent under item_id and item_name for profile_pro_view_social.
        bundle.putString("item_id", proId);
        bundle.putString("item_name", proName);
        firebaseAnalytics.logEvent("profile_pro_view_social", bundle);
    }

    public void trackShowProPublicInfoTab(String itemId) {
        Bundle bundle = new Bundle();
        // Logs opening the public information tab with the given item_id under
        // profile_pro_view_info.
        bundle.putString("item_id", itemId);
        firebaseAnalytics.logEvent("profile_pro_view_info", bundle);
    }

    public void trackContactProVendor(String itemId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        // The contact type passed by the caller becomes the "channel" parameter of
        // profile_pro_contact.
        bundle.putString("channel", type);
        firebaseAnalytics.logEvent("profile_pro_contact", bundle);
    }

    public void trackShareProPublicProfile(String itemId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);

        // The share channel is added only when non-empty; the event is still sent without it.
        if (!TextUtils.isEmpty(type)) {
            bundle.putString("channel", type);
        }

        firebaseAnalytics.logEvent("profile_pro_share", bundle);
    }

    public void trackContactSalesTeamForProSubscription(String itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        // Steps 1 and 2 of pro_lead_progress come from this method and the next one; lead_step is
        // the only thing that separates the stages.
        bundle.putInt("lead_step", 1);
        firebaseAnalytics.logEvent("pro_lead_progress", bundle);
    }

    public void trackContactSalesTeamOptionForProSubscription(String itemId, String channel) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("channel", channel);
        // Step 2 adds the contact option chosen under "channel".
        bundle.putInt("lead_step", 2);
        firebaseAnalytics.logEvent("pro_lead_progress", bundle);
    }

    public void trackDiscoverProSubscription(String itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        // Logged as select_content; content_type tells this tap apart from the other
        // select_content sources in this class.
        bundle.putString("content_type", "credit_catalog_pack_pro");
        firebaseAnalytics.logEvent("select_content", bundle);
    }

    public void trackProOfferCartCreatedEvent(ProOfferPack pack, double price, String currencyCode) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", pack.getAnalytics_label().toUpperCase());
        // item_id is the current user's id from accountUtils, not an offer id, and the price is
        // passed in by the caller rather than read from the pack.
        bundle.putString("item_id", accountUtils.getUserId());

        if ("cfa".equalsIgnoreCase(currencyCode)) {
            bundle.putDouble("price", price / ONE_EURO);
            bundle.putDouble("value", price / ONE_EURO);
        } else {
            bundle.putDouble("price", price);
            bundle.putDouble("value", price);
        }

        bundle.putString("currency", EURO_CURRENCY);
        firebaseAnalytics.logEvent("add_to_cart", bundle);
    }

    public void trackCreditCartCreatedEvent(String itemName, double price, String currencyCode) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", itemName);

        // The caller supplies both the item name and the price for a credit cart; a CFA price of
        // 3275 logs 5.0.
        if ("cfa".equalsIgnoreCase(currencyCode)) {
            bundle.putDouble("price", price / ONE_EURO);
            bundle.putDouble("value", price / ONE_EURO);
        } else {
            bundle.putDouble("price", price);
            bundle.putDouble("value", price);
        }

        bundle.putString("currency", EURO_CURRENCY);
        firebaseAnalytics.logEvent("add_to_cart", bundle);
    }

    /**
     * Track when a Cart has been created
     */
    public void trackOfferCartCreatedEvent(String id, String itemName, String itemCategory, String itemPrice, String currency) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_id", id);
        bundle.putString("item_name", itemName);
        bundle.putString("item_category", itemCategory);

        // itemPrice is parsed with Double.valueOf with no catch, so a null or non-numeric price
        // throws instead of leaving the key out.
        if ("cfa".equalsIgnoreCase(currency)) {
            bundle.putDouble("price", Double.valueOf(itemPrice) / ONE_EURO);
            bundle.putDouble("value", Double.valueOf(itemPrice) / ONE_EURO);
        } else {
            bundle.putDouble("price", Double.valueOf(itemPrice));
            bundle.putDouble("value", Double.valueOf(itemPrice));
        }

        bundle.putString("currency", EURO_CURRENCY);
        firebaseAnalytics.logEvent("add_to_cart", bundle);
    }

    public void trackOfferSummaryEnoughCreditViewEvent() {
        Bundle bundle = new Bundle();
        // Same view_page event as logPageViewEvent, with a fixed page name and no analytics guard.
        bundle.putString("page_name", "boost_offer_summary");
        firebaseAnalytics.logEvent("view_page", bundle);
    }

    public void trackOfferSummaryNoEnoughCreditViewEvent() {
        Bundle bundle = new Bundle();
        // Fixed page name "boost_offer_missing_credit" for the summary shown when credit is short.
        bundle.putString("page_name", "boost_offer_missing_credit");
        firebaseAnalytics.logEvent("view_page", bundle);
    }

    /**
     * Every argument may be null and a null argument is left out, except the two vehicle keys at
     * the end, which are always put, possibly as null values.
     */
    public void trackButtonRequestFinanceAd(@Nullable String advertId, @Nullable String countryIso, @Nullable String price, @Nullable String utmCampaign, @Nullable
        String utmMedium, @Nullable String utmSource, @Nullable String ownerUuid, @Nullable String makeAutoModel, @Nullable String autoName) {
        Bundle bundle = new Bundle();

        if (advertId != null) {
            bundle.putString("ad_id", advertId);
        }

        if (countryIso != null) {
            bundle.putString("country_code", countryIso);
        }

        if (price != null) {
            try {
                // The price is reformatted to two decimals using the default locale, so "1500"
                // becomes "1500.00", and locales that use a comma as decimal separator get
                // "1500,00". A price that cannot be parsed is silently dropped.
                bundle.putString("price", String.format("%.2f", Double.parseDouble(price)));
            } catch (Exception ignore) {
            }
        }

        if (utmCampaign != null) {
            bundle.putString("utm_campaign", utmCampaign);
        }

        if (utmMedium != null) {
            bundle.putString("utm_medium", utmMedium);
        }

        if (utmSource != null) {
            bundle.putString("utm_source", utmSource);
        }

        if (ownerUuid != null) {
            bundle.putString("uuid", ownerUuid);
        }

        bundle.putString("v_model_make", makeAutoModel);
        bundle.putString("v_model_name", autoName);

        firebaseAnalytics.logEvent("request_financing_ad_detail", bundle);
    }

    public void trackButtonRequestFinanceDeeplink(@Nullable String countryIso, @Nullable String utmCampaign, @Nullable String utmMedium, @Nullable
        String utmSource, @Nullable String ownerUuid) {
        Bundle bundle = new Bundle();

        if (utmCampaign != null) {
            bundle.putString("utm_campaign", utmCampaign);
        }

        if (utmMedium != null) {
            bundle.putString("utm_medium", utmMedium);
        }

        if (utmSource != null) {
            bundle.putString("utm_source", utmSource);
        }

        if (countryIso != null) {
            bundle.putString("country_code", countryIso);
        }

        // This deep-link variant stores ownerUuid under "ad_id", whereas the two other financing
        // methods store it under "uuid". It has no price or vehicle keys.
        if (ownerUuid != null) {
            bundle.putString("ad_id", ownerUuid);
        }

        firebaseAnalytics.logEvent("request_financing_link", bundle);
    }

    /**
     * Builds the same keys as trackButtonRequestFinanceAd, including the locale-dependent price
     * format; only the event name "request_financing_form_submit" differs.
     */
    public void trackButtonRequestFinanceFormSubmit(@Nullable String advertId, @Nullable String countryIso, @Nullable String price, @Nullable String utmCampaign, @Nullable
        String utmMedium, @Nullable String utmSource, @Nullable String ownerUuid, @Nullable String makeAutoModel, @Nullable String autoName) {
        Bundle bundle = new Bundle();

        if (advertId != null) {
            bundle.putString("ad_id", advertId);
        }

        if (countryIso != null) {
            bundle.putString("country_code", countryIso);
        }

        if (price != null) {
            try {
                bundle.putString("price", String.format("%.2f", Double.parseDouble(price)));
            } catch (Exception ignore) {
            }
        }

        if (utmCampaign != null) {
            bundle.putString("utm_campaign", utmCampaign);
        }

        if (utmMedium != null) {
            bundle.putString("utm_medium", utmMedium);
        }

        if (utmSource != null) {
            bundle.putString("utm_source", utmSource);
        }

        if (ownerUuid != null) {
            bundle.putString("uuid", ownerUuid);
        }

        bundle.putString("v_model_make", makeAutoModel);
        bundle.putString("v_model_name", autoName);

        firebaseAnalytics.logEvent("request_financing_form_submit", bundle);
    }

    public void trackBuyBoostSuccessViewEvent(String category, int price) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", category);
        bundle.putString("virtual_currency_name", "credit");
        // value is an int credit amount spent on a boost, labelled with the literal "EUR".
        bundle.putString("currency", "EUR");
        bundle.putInt("value", price);

        firebaseAnalytics.logEvent("spend_virtual_currency", bundle);
    }

    public void trackBuyBoostTypeSuccessViewEvent(String eventId, String category, int price, String itemCategory) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", category);
        bundle.putString("virtual_currency_name", "credit");
        bundle.putString("currency", "EUR");
        bundle.putInt("value", price);
        bundle.putString("item_category", itemCategory);

        // The event name is chosen by the caller, so this method can send any event with these
        // keys.
        firebaseAnalytics.logEvent(eventId, bundle);
    }

    public void trackClickBoostAdPrivateProfileEvent() {
        Bundle bundle = new Bundle();
        // content_type "boost_private_profile" marks a tap on the boost button from the private
        // profile.
        bundle.putString("content_type", "boost_private_profile");
        firebaseAnalytics.logEvent("select_content", bundle);
    }

    public void trackClickBoostableAdsEvent() {
        Bundle bundle = new Bundle();
        // content_type "boostable_list" marks a tap that opens the list of ads that can be
        // boosted.
        bundle.putString("content_type", "boostable_list");
        firebaseAnalytics.logEvent("select_content", bundle);
    }

    public void trackBoostableAdsViewedEvent(int itemCount) {
        Bundle bundle = new Bundle();
        // The number of boostable ads shown is sent as an int.
        bundle.putInt("item_count", itemCount);
        firebaseAnalytics.logEvent("view_boostable_ads_list", bundle);
    }

    public void trackCTATopEvent() {
        Bundle bundle = new Bundle();
        // content_type "boost_top_gallery" marks a tap on the top-gallery boost call to action.
        bundle.putString("content_type", "boost_top_gallery");
        firebaseAnalytics.logEvent("select_content", bundle);
    }

    public void trackClickPaidSubscriptionOffer(String category) {
        Bundle bundle = new Bundle();
        // Shares the view_item_list event and key with logViewItemList, but skips the analytics
        // guard.
        bundle.putString("item_category", category);
        firebaseAnalytics.logEvent("view_item_list", bundle);
    }

    public void trackClickPaidSubscriptionCategoryList() {
        Bundle bundle = new Bundle();
        // Sent with an empty bundle; the event name alone marks opening the category list.
        firebaseAnalytics.logEvent("view_category_list", bundle);
    }

    public void trackClickPaidSubscriptionDetails(String itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        // The offer id is sent under item_id for view_offer_details.
        firebaseAnalytics.logEvent("view_offer_details", bundle);
    }

    public void trackClickSubscribeToPaidSubscription(boolean withActiveSubscription, String itemId, String contentType, String label,
        String expiredWithinTimeWindow) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("content_type", contentType);

        // active_subscription is reported only when the caller asks for it, and then reflects the
        // current user's paid-subscription state as "Oui" or "Non".
        if (withActiveSubscription) {
            if (accountUtils.isPaidSubscriptionActive()) {
                bundle.putString("active_subscription", "Oui");
            } else {
                bundle.putString("active_subscription", "Non");
            }
        }

        // The time-window value from the caller is added only when the current paid subscription
        // has expired.
        if (accountUtils.isPaidSubscriptionExpired()) {
            bundle.putString("expired_within_time_window", expiredWithinTimeWindow);
        }

        firebaseAnalytics.logEvent("click_subscribe_offer", bundle);
    }

    public void trackExtendExpiredProSubscription(String itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        // This method and the next two send click_subscribe_pro_offer; content_type "renew",
        // "extend" or "new" is what separates them.
        bundle.putString("content_type", "renew");
        firebaseAnalytics.logEvent("click_subscribe_pro_offer", bundle);
    }

    public void trackExtendActiveProSubscription(String itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("content_type", "extend");
        firebaseAnalytics.logEvent("click_subscribe_pro_offer", bundle);
    }

    public void trackStartNewProSubscription(String itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("content_type", "new");
        firebaseAnalytics.logEvent("click_subscribe_pro_offer", bundle);
    }

    public void trackClickConfirmBuyBoostEvent(String category, String price) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", category);
        bundle.putString("virtual_currency_name", "credit");
        // The price is stored as a string under "value", unlike most monetary events, which use
        // doubles.
        bundle.putString("value", price);

        firebaseAnalytics.logEvent("checkout_virtual_currency", bundle);
    }

    public void trackSelectedBoostOfferEvent(String id, String category, String itemCategory, int price, String currencyCode) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_id", id);
        bundle.putString("item_name", category);
        bundle.putString("item_category", itemCategory);

        // The int price is divided by a double, so the result is fractional: 3275 in CFA gives
        // 5.0, and 1000 gives about 1.5267.
        if ("cfa".equalsIgnoreCase(currencyCode)) {
            bundle.putDouble("price", price / ONE_EURO);
            bundle.putDouble("value", price / ONE_EURO);
        } else {
            bundle.putDouble("price", price);
            bundle.putDouble("value", price);
        }

        bundle.putString("currency", "EUR");
        firebaseAnalytics.logEvent("click_boost", bundle);
    }

    public void trackClickEmailAlertEvent(String uuid, String keyword, String category, String categoryGroup) {
        Bundle bundle = new Bundle();
        // uuid and keyword are always put, even when null; only the two category keys are skipped
        // when null.
        bundle.putString("email_alert_uuid", uuid);
        bundle.putString("email_alert_keyword", keyword);

        if (category != null) {
            bundle.putString("email_alert_category", category);
        }

        if (categoryGroup != null) {
            bundle.putString("email_alert_category_parent", categoryGroup);
        }

        firebaseAnalytics.logEvent("click_email_alert", bundle);
    }

    public void trackBuyPhotoPackAdDetailClickEvent() {
        Bundle bundle = new Bundle();
        // content_type "pack_photo_ad_details" marks a photo-pack tap from ad details.
        bundle.putString("content_type", "pack_photo_ad_details");
        firebaseAnalytics.logEvent("select_content", bundle);
    }

    public void trackPrivateProfilePackButtonClickedEvent() {
        Bundle bundle = new Bundle();
        // content_type "buy_pack_private_profile" marks a pack purchase tap from the private
        // profile.
        bundle.putString("content_type", "buy_pack_private_profile");
        firebaseAnalytics.logEvent("select_content", bundle);
    }

    public void trackBoostButtonAdDetailClickEvent() {
        Bundle bundle = new Bundle();
        // content_type "boost_ad_details" marks a boost tap from ad details.
        bundle.putString("content_type", "boost_ad_details");
        firebaseAnalytics.logEvent("select_content", bundle);
    }

    public void trackBoostButtonAdPostedSuccessfullyClickEvent() {
        Bundle bundle = new Bundle();
        // content_type "boost_posting" marks a boost tap on the screen shown after a successful
        // posting.
        bundle.putString("content_type", "boost_posting");
        firebaseAnalytics.logEvent("select_content", bundle);
    }

    public void trackBoostSuccessPAgeViewEvent() {
        Bundle bundle = new Bundle();
        // Fixed page name "boost_success" on the shared view_page event.
        bundle.putString("page_name", "boost_success");
        firebaseAnalytics.logEvent("view_page", bundle);
    }

    public void trackCancelFacebookLoginEvent() {
        Bundle bundle = new Bundle();
        // A cancelled Facebook login is sent as login_status "cancel" on the same event as
        // failures.
        bundle.putString("login_status", "cancel");
        firebaseAnalytics.logEvent("facebook_auth", bundle);
    }

    public void trackFailureFacebookLoginEvent(FacebookException exception) {
        Bundle bundle = new Bundle();
        bundle.putString("login_status", "failure");
        // The exception must be non-null, because getMessage() is called on it directly.
        bundle.putString("error_message", exception.getMessage());
        // the exception may have no cause
        bundle.putString("throwable_cause", exception.getCause() != null ? exception.getCause().getMessage() : null);
        firebaseAnalytics.logEvent("facebook_auth", bundle);
    }

    public void trackLoginButtonClickedEvent(String method) {
        Bundle bundle = new Bundle();
        // Records which login method was tapped under "method", before any outcome is known.
        bundle.putString("method", method);
        firebaseAnalytics.logEvent("login_attempt", bundle);
    }

    public void trackPaidPostingWithoutEnoughCreditEvent() {
        Bundle bundle = new Bundle();
        // content_type "pack_posting" marks a paid posting attempted without enough credit.
        bundle.putString("content_type", "pack_posting");

        firebaseAnalytics.logEvent("select_content", bundle);
    }

    public void trackPaidPostingWithQuotaFinishedEvent(String id, String category, int amount) {
        Bundle bundle = new Bundle();
        // The id argument is stored under item_name, not item_id, and value is an int credit
        // amount.
        bundle.putString("item_name", id);
        bundle.putString("item_category", category);
        bundle.putString("virtual_currency_name", "credit");
        bundle.putInt("value", amount);
        firebaseAnalytics.logEvent("checkout_virtual_currency", bundle);
    }

    public void trackClickBuyPackOnForNotEnoughCreditEvent() {
        Bundle bundle = new Bundle();
        // content_type "missing_credit_pack_list" marks a tap on the pack list offered when credit
        // is short.
        bundle.putString("content_type", "missing_credit_pack_list");
        firebaseAnalytics.logEvent("select_content", bundle);
    }

    /**
     * category and price must be non-null: the name is upper-cased and the Double is unboxed in
     * either branch. A packId of "-1" counts as no id.
     */
    public void trackClickPackPhotoEvent(String category, String packId, String itemCategory, Double price, String currencyCode) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", category.toUpperCase());

        if (packId != null && !packId.equals("-1")) {
            bundle.putString("item_id", packId);
        }

        if (itemCategory != null) {
            bundle.putString("item_category", itemCategory);
        }

        if ("cfa".equalsIgnoreCase(currencyCode)) {
            bundle.putDouble("price", price / ONE_EURO);
            bundle.putDouble("value", price / ONE_EURO);
        } else {
            bundle.putDouble("price", price);
            bundle.putDouble("value", price);
        }

        bundle.putString("currency", EURO_CURRENCY);

        firebaseAnalytics.logEvent("click_pack_photo", bundle);
    }

    /**
     * Same keys and the same preconditions as trackClickPackPhotoEvent, sent as add_to_cart.
     */
    public void trackAddToCartPackPhotoEvent(String category, String packId, String itemCategory, Double price, String currencyCode) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", category.toUpperCase());

        if (packId != null && !packId.equals("-1")) {
            bundle.putString("item_id", packId);
        }

        if (itemCategory != null) {
            bundle.putString("item_category", itemCategory);
        }

        if ("cfa".equalsIgnoreCase(currencyCode)) {
            bundle.putDouble("price", price / ONE_EURO);
            bundle.putDouble("value", price / ONE_EURO);
        } else {
            bundle.putDouble("price", price);
            bundle.putDouble("value", price);
        }

        bundle.putString("currency", EURO_CURRENCY);

        firebaseAnalytics.logEvent("add_to_cart", bundle);
    }

    public void trackPackPhotoLaunchedEvent(String packId, String itemCategory) {
        Bundle bundle = new Bundle();

        // Both keys are optional: "-1" or null skips the id, and null skips the category.
        if (packId != null && !packId.equals("-1")) {
            bundle.putString("item_id", packId);
        }

        if (itemCategory != null) {
            bundle.putString("item_category", itemCategory);
        }

        firebaseAnalytics.logEvent("view_pack_photo_list", bundle);
    }

    public void trackSubmitPostingPackPhotoEvent(String category, String packId, String itemCategory, String balance) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", category.toUpperCase());

        if (packId != null && !packId.equals("-1")) {
            bundle.putString("item_id", packId);
        }

        if (itemCategory != null) {
            bundle.putString("item_category", itemCategory);
        }

        bundle.putString("virtual_currency_name", "credit");
        // The balance is stored as a string under "value", with the EUR label even though it
        // counts credits.
        bundle.putString("value", balance);
        bundle.putString("currency", EURO_CURRENCY);

        firebaseAnalytics.logEvent("checkout_virtual_currency", bundle);
    }

    public void trackSuccessfulPostingAdPackPhotoEvent(String category, String packId, String itemCategory, String balance) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", category.toUpperCase());

        if (packId != null && !packId.equals("-1")) {
            bundle.putString("item_id", packId);
        }

        if (itemCategory != null) {
            bundle.putString("item_category", itemCategory);
        }

        // Same keys as the submit event but without a currency, sent as ad_pack_photo.
        bundle.putString("virtual_currency_name", "credit");
        bundle.putString("value", balance);
        firebaseAnalytics.logEvent("ad_pack_photo", bundle);
    }

    public void trackSelectedPackEvent(String category, Double price, String currencyCode) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", category);

        // The price must be non-null, because it is unboxed for the division or for putDouble.
        if ("cfa".equalsIgnoreCase(currencyCode)) {
            bundle.putDouble("price", price/ONE_EURO);
            bundle.putDouble("value", price/ONE_EURO);
        } else {
            bundle.putDouble("price", price);
            bundle.putDouble("value", price);
        }

        bundle.putString("currency", EURO_CURRENCY);
        firebaseAnalytics.logEvent("click_pack", bundle);
    }

    /**
     * No null check on the ad, unlike logPublishEvent, so a null ad throws here.
     */
    public void trackSuccessfulPaidPostingWithEnoughCreditEvent(AdAccessor ad) {
        Bundle bundle = new Bundle();

        bundle.putString("item_id", String.valueOf(ad.getId()));
        bundle.putString("item_name", ad.getTitle());
        bundle.putString("price", ad.getPrice());

        addAdCategoryParams(ad, bundle);

        firebaseAnalytics.logEvent("publish_paid_ad", bundle);
    }

    //category
    private void addCategoryParams(Category category, Bundle bundle) {
        // A null category adds nothing. A missing or empty name falls back to the cached category
        // with the same id, so the name is still reported when the object carries only an id.
        if (category == null) return;

        if (!TextUtils.isEmpty(category.getName())) {
            bundle.putString("item_category", category.getName());
        } else {
            Category loadedCategory = CacheMemory.getCategoryWithId(category.getId());
            if (loadedCategory != null) {
                bundle.putString("item_category", loadedCategory.getName());
            }
        }

        // The parent id is resolved through CacheMemory; a parent missing from the cache leaves
        // item_category_group out.
        if (!TextUtils.isEmpty(category.getParent())) {
            Category parentCategory = CacheMemory.getCategoryWithId(category.getParent());
            if (parentCategory != null) {
                bundle.putString("item_category_group", parentCategory.getName());
            }
        }
    }

    /**
     * Resolves everything from the cache: an id not in the cache adds neither key, and the group
     * needs the parent to be cached too.
     */
    private void addCategoryParamsById(String categoryId, Bundle bundle) {
        if (!TextUtils.isEmpty(categoryId)) {
            Category loadedCategory = CacheMemory.getCategoryWithId(categoryId);
            if (loadedCategory != null) {
                bundle.putString("item_category", loadedCategory.getName());

                if (!TextUtils.isEmpty(loadedCategory.getParent())) {
                    Category parentCategory = CacheMemory.getCategoryWithId(loadedCategory.getParent());
                    if (parentCategory != null) {
                        bundle.putString("item_category_group", parentCategory.getName());
                    }
                }
            }
        }
    }

    /**
     * Same logic as addCategoryParams applied to the ad's category; an ad without a category adds
     * nothing.
     */
    private void addAdCategoryParams(AdAccessor adAccessor, Bundle bundle) {
        if (adAccessor == null) return;

        if (adAccessor.getCategory() != null) {
            if (!TextUtils.isEmpty(adAccessor.getCategory().getName())) {
                bundle.putString("item_category", adAccessor.getCategory().getName());
            } else {
                Category loadedCategory = CacheMemory.getCategoryWithId(adAccessor.getCategory().getId());
                if (loadedCategory != null) {
                    bundle.putString("item_category", loadedCategory.getName());
                }
            }

            if (!TextUtils.isEmpty(adAccessor.getCategory().getParent())) {
                Category parentCategory = CacheMemory.getCategoryWithId(adAccessor.getCategory().getParent());
                if (parentCategory != null) {
                    bundle.putString("item_category_group", parentCategory.getName());
                }
            }
        }
    }

    //refreshed
    private Bundle addAdRefreshedParam(AdAccessor adAccessor, Bundle bundlePro) {
        // The flag is "Oui" only when the author is pro and the ad's creation timestamp is later
        // than 30 days before now. For example a pro ad created 10 days ago gives "Oui", and one
        // created 45 days ago gives "Non".
        Date creationDate = TimeUtils.parseTimestamp(adAccessor.getCreationDate());
        Calendar thirtyDaysAgo = Calendar.getInstance();
        thirtyDaysAgo.add(Calendar.DATE, -30);

        // Non-pro ads always get "Non", whatever their date; the bundle passed in is changed in
        // place and also returned.
        if (adAccessor.getUser().isProAccount() && creationDate.after(thirtyDaysAgo.getTime())) {
            bundlePro.putString("ad_refreshed", "Oui");
        } else {
            bundlePro.putString("ad_refreshed", "Non");
        }
        return bundlePro;
    }

    public void trackPackButtonClickedOnBannerOrNotifEvent(String key) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", key);
        // This method and the next send the same present_offer event with the same key, so the two
        // are told apart only by the key value.
        firebaseAnalytics.logEvent("present_offer", bundle);
    }

    public void trackBoostButtonClickedOnBannerOrNotifEvent(String key) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", key);
        firebaseAnalytics.logEvent("present_offer", bundle);
    }

    public void trackPaidPostingWithEnoughCreditEvent(String category, String itemCategory, int balance) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", category);
        bundle.putString("item_category", itemCategory);
        bundle.putString("virtual_currency_name", "credit");
        // value is the int credit balance spent, sent as spend_virtual_currency.
        bundle.putInt("value", balance);
        bundle.putString("currency", EURO_CURRENCY);

        firebaseAnalytics.logEvent("spend_virtual_currency", bundle);
    }

    public void trackViewProSubscriptionPackListEvent() {
        Bundle bundle = new Bundle();
        // Sent with an empty bundle when the pro subscription catalogue is viewed.
        firebaseAnalytics.logEvent("view_pro_catalog", bundle);
    }

    public void trackViewPackListEvent() {
        Bundle bundle = new Bundle();
        // Sent with an empty bundle when the pack list is viewed.
        firebaseAnalytics.logEvent("view_pack_list", bundle);
    }

    /**
     * @param id: the advert_id.
     */
    public void trackBoostOfferListViewedEvent(int id, String category) {
        Bundle bundle = new Bundle();
        // The int advert id is sent as its decimal string, so 42 becomes "42".
        bundle.putString("ad_id", id + "");
        bundle.putString("item_category", category);

        firebaseAnalytics.logEvent("view_boost_list", bundle);
    }

    public static class FIREBASE_ACTION_SOURCES {
        public static final String AD_DETAILS = "ad_detail";
        public static final String AD_LISTING = "ad_listing";
    }

    interface EVENT_PARAM {}

    interface USER_PROPERTY {}

}
