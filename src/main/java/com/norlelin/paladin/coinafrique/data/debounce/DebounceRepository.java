/*
 * Checks an email address against the Debounce API and reports the outcome through a
 * DebounceCallback. The API key is read once from remote config when the repository is built, and
 * it is sent with every request. validateEmail first checks connectivity, then signals the start
 * and enqueues an asynchronous Retrofit call. The HTTP status and the body's result code are then
 * mapped to one further callback method. Only the deliverable and accept-all result codes count as
 * valid; any other parsed code is reported as not valid.
 */
package com.norlelin.paladin.coinafrique.data.debounce;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.service.DebounceApiService;
import com.norlelin.paladin.coinafrique.utils.INetworkUtils;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DebounceRepository implements DebounceRepositoryContract {

    /**
     * Holds the deliverable code as a String, matching DebounceResultCodes.DELIVERABLE. It is
     * public and not final, so any code can reassign it.
     */
    public static String VALID_EMAIL_RESULT_CODE = "5";

    /**
     * These are the numeric result codes the API returns in debounce.code; validateEmail parses
     * that string and compares it against these values.
     */
    public static class DebounceResultCodes{
        public static final int SYNTAX = 1;
        public static final int SPAM_TRAP = 2;
        public static final int DISPOSABLE = 3;
        public static final int ACCEPT_ALL = 4;
        public static final int DELIVERABLE = 5;
        public static final int INVALID = 6;
        public static final int UNKNOWN = 7;
        public static final int ROLE = 8;
    }

    private final DebounceApiService mService;
    private final INetworkUtils mNetworkUtils;

    private final String debounceApiKey;

    public DebounceRepository(INetworkUtils networkUtils, DebounceApiService debounceApiService){
        // The key is read only at construction, so a remote value that changes later is not picked
        // up by this instance.
        this.debounceApiKey = CoinAfriqueApplication.instance.getRemoteConfig().getString("debounce_api_key");
        this.mService = debounceApiService;
        this.mNetworkUtils = networkUtils;
    }

    @Override
    public void validateEmail(String email, DebounceCallback callback) {
        // When offline, no request is made and onMailVerificationStarted is not called. The
        // callback gets only onNetworkError, with the fixed code 100.
        if(mNetworkUtils.checkConnectivity()){
            callback.onMailVerificationStarted();
            Call<DebounceAPIResponse> req = mService.validateEmail(debounceApiKey , email);
            req.enqueue(new Callback<DebounceAPIResponse>() {
                @Override
                public void onFailure(Call<DebounceAPIResponse> call, Throwable t) {
                    callback.onEmailVerificationFailed();
                }

                @Override
                public void onResponse(Call<DebounceAPIResponse> call, Response<DebounceAPIResponse> response) {
                    switch (response.code()){
                        case HttpURLConnection.HTTP_OK:
                            if(response.body() == null){
                                callback.onEmailVerificationFailed();
                            }else if(response.body().getSuccess().equals("1")){
                                // Example: "4" parses to ACCEPT_ALL and gives onEmailValid, while
                                // "3" (DISPOSABLE) or "6" (INVALID) gives onEmailNotValid.
                                int resultCode = Integer.parseInt(response.body().getDebounce().getCode());
                                if(resultCode == DebounceResultCodes.DELIVERABLE || resultCode == DebounceResultCodes.ACCEPT_ALL){
                                    callback.onEmailValid();
                                }else{
                                    callback.onEmailNotValid();
                                }
                            }else{
                                callback.onEmailVerificationFailed();
                            }
                            break;
                        case HttpURLConnection.HTTP_BAD_REQUEST:
                        case HttpURLConnection.HTTP_BAD_METHOD:
                        case HttpURLConnection.HTTP_NOT_ACCEPTABLE:
                            callback.onEmailVerificationFailed();
                            break;
                        case HttpURLConnection.HTTP_UNAUTHORIZED:
                            callback.onUnauthorizedError();
                            break;
                        case HttpURLConnection.HTTP_PAYMENT_REQUIRED:
                            // Passes the raw response's string form, not the body, to the caller.
                            callback.onPaymentRequiredError(response.raw().toString());
                            break;
                        case HttpURLConnection.HTTP_FORBIDDEN:
                            callback.onRequestForbiddenError();
                            break;
                        // HttpURLConnection has no constant for 429, so the literal status is
                        // used.
                        case 429: // too many requests
                            callback.onTooManyRequestError();
                            break;
                        // Any other status, for example 500, falls back to the generic failure
                        // callback.
                        default:
                            callback.onEmailVerificationFailed();
                            break;
                    }
                }
            });
        }else{
            callback.onNetworkError(100);
        }
    }
}
