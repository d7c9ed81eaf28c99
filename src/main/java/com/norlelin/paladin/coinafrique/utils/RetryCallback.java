/*
 * Wraps a Retrofit Call<Ad> so that failed attempts are re-sent up to a limit before a final hook
 * runs. onFailure and onResponse share one retryCount, so network failures and unsuccessful
 * responses draw from the same budget. Subclasses override onFinalFailure or onFinalResponse,
 * which do nothing by default, to receive the end result.
 */
package com.norlelin.paladin.coinafrique.utils;

import com.norlelin.paladin.coinafrique.data.entity.Ad;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetryCallback implements Callback<Ad> {

    private static final String TAG = LogUtils.makeLogTag(RetryCallback.class);

    private final Call<Ad> apiCall;
    private int retryCount = 0;
    /**
     * The 3 here is always replaced by the constructor argument.
     */
    private int maxRetries = 3;

    public RetryCallback(Call<Ad> apiCall, int maxRetries) {
        this.apiCall = apiCall;
        this.maxRetries = maxRetries;
    }

    private void retry() {
        // A Retrofit Call can be executed only once, so each retry enqueues a fresh clone with
        // this same callback.
        apiCall.clone().enqueue(this);
    }

    @Override
    public void onFailure(Call<Ad> call, Throwable t) {
        String errorMessage = t.getMessage();
        LogUtils.LOGE(TAG, errorMessage);
        // The post-increment compares before counting: with maxRetries 3, failures seen at
        // retryCount 0, 1 and 2 retry, and the fourth failure goes to onFinalFailure.
        if (retryCount++ < maxRetries) {
            LogUtils.LOGD(TAG, "Retrying API Call -  (" + retryCount + " / " + maxRetries + ")");
            retry();
        } else {
            LogUtils.LOGD(TAG, "No more retries...call failed");
            onFinalFailure(call, t);
        }
    }

    @Override
    public void onResponse(Call<Ad> call, Response<Ad> response) {
        if (!APIHelper.isCallSuccess(response)) {
            LogUtils.LOGE(TAG, "reached 403, check condition and retry if needed");
            if (retryCount++ < maxRetries) {
                LogUtils.LOGE(TAG, "Retrying API Call -  (" + retryCount + " / " + maxRetries + ")");
                retry();
            } else {
                // Once retries run out, the unsuccessful response itself is passed to the final
                // hook.
                onFinalResponse(call, response);
            }
            return;
        }
        LogUtils.LOGE(TAG, "no need to do any retry, pass the response and the call to the final callback");
        if (response.errorBody() != null) {
            LogUtils.LOGE(TAG, "Response has a body error");
            retry();
        } else {
            LogUtils.LOGE(TAG, "No error contained within the body...");
            onFinalResponse(call, response);
        }

    }

    public void onFinalFailure(Call<Ad> call, Throwable t) {
    }

    public void onFinalResponse(Call<Ad> call, Response<Ad> response) {
    }
}
