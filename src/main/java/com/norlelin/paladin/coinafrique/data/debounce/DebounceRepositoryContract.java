/*
 * Defines the email validation call and the callbacks it reports to. These are a start signal,
 * valid and not-valid outcomes, a generic failure, and separate hooks for network, authorization,
 * payment, forbidden and rate-limit errors.
 */
package com.norlelin.paladin.coinafrique.data.debounce;

public interface DebounceRepositoryContract {

    interface DebounceCallback{
        void onMailVerificationStarted();
        void onEmailValid();
        void onEmailNotValid();
        void onEmailVerificationFailed();
        void onNetworkError(int responseCode);
        void onUnauthorizedError();
        void onPaymentRequiredError(String rawResponse);
        void onRequestForbiddenError();
        void onTooManyRequestError();
    }

    void validateEmail(String email , DebounceCallback callback);
}
