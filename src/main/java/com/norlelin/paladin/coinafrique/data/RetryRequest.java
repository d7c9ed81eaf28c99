package com.norlelin.paladin.coinafrique.data;

import com.norlelin.paladin.coinafrique.utils.APIHelper;
import com.norlelin.paladin.coinafrique.utils.LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An implementation of retrofit Callback interface, used for retrying an API call.
 * Note - It should be used for background calls.
 *
 * @param <T> The type of the API object response
 */
public abstract class RetryRequest<T> implements Callback<T> {

    /**
     * One instance serves every attempt of a request, because retry() re-enqueues with this same
     * callback.
     */
    private static final String TAG = LogUtils.makeLogTag(RetryRequest.class);

    private final Call<T> call;
    /**
     * The default of 5 is always overwritten by the constructor.
     */
    private int totalRetries = 5, retryCount = 0;

    //Constructor
    public RetryRequest(Call<T> clonedCall, int retryCountValue) {
        totalRetries = retryCountValue;
        call = clonedCall;
    }

    /**
     * Clones the retrofit call object and asynchronously enqueue the the cloned object
     * Note this method make use of the already reference to the initial call object.
     */
    private void retry() {
        // A Retrofit Call runs only once, so each retry enqueues a fresh clone of the original
        // call.
        Call<T> clonedCall = call.clone();
        clonedCall.enqueue(this);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        LogUtils.LOGE(TAG, t.getMessage());
        // The post-increment means totalRetries extra attempts are made. With 2, the third failure
        // reaches onFinalFailure. With 0 or less, the first failure does.
        if (retryCount++ < totalRetries) {
            LogUtils.LOGE(TAG, "Retrying API Call -  (" + retryCount + " / " + totalRetries + ")");
            retry();
        } else {
            onFinalFailure(call, t);
        }
    }

    /**
     * Failure is already handle by the onFailure callback, so this method is already handling by default all response from server
     * You can override onFinalResponse in your own code to manage any of the response results returned fro the case of a call failure
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        // Failures and bad responses share retryCount, so a mix of both still stops after
        // totalRetries retries.
        if (!APIHelper.isCallSuccess(response)) {
            LogUtils.LOGE(TAG, "Response code is > 300");
            if (retryCount++ < totalRetries) {
                LogUtils.LOGE(TAG, "Retrying API Call -  (" + retryCount + " / " + totalRetries + ")");
                retry();
            } else {
                LogUtils.LOGE(TAG, "Number of retries have been reached");
                // Once retries are used up, an unsuccessful response goes to onFinalResponse, not
                // onFinalFailure.
                onFinalResponse(call, response);
            }
        } else {
            onFinalResponse(call, response);
        }
    }

    /**
     * Both hooks do nothing by default. Subclasses override whichever outcome they need.
     */
    public void onFinalFailure(Call<T> call, Throwable t) {
    }

    public void onFinalResponse(Call<T> call, Response<T> response) {
    }
}
