/*
 * Defines the two sides of the search-alert screen. View lists what a screen must offer: access to
 * its activity, an authentication launch, success and error messages, field errors, and toggles
 * for the email and push switches, the overlay and the create-alert button. Actions lists the two
 * requests a screen can send: set itself up from a filter, and save an alert built from a title,
 * the push and email choices, an email address and a country code.
 */
package com.norlelin.paladin.coinafrique.searchalert;

import android.app.Activity;

import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter;

public interface SearchAlertContract {


    interface View {
        Activity getParentActivity();
        void launchAuthentication();
        void promptUserToVerifyEmailAddress();
        void promptUserToVerifyHisProfile();
        void showCreatedAlertSuccessfullyMessage();
        void showEmailErrorMessage(String errorMessage);
        void showEmailNotValid();
        void showErrorMessage();
        void showTitleErrorMessage(String errorMessage);
        void showVerificationEmailFailedMessage();
        void showVerificationEmailFailedOrAbortedMessage();
        void toggleCreateAlertButtonVisibilityState(boolean allowed);
        void toggleEmailState(boolean newState);
        void toggleOverlayVisibility(boolean visible);
        void togglePushNotificationState(boolean newState);
    }

    interface Actions {
        void initializeView(Filter filter);
        void saveSearchAlert(Filter filter, String title, Boolean push, Boolean email, String emailAddress, String countryCode);
    }
}
