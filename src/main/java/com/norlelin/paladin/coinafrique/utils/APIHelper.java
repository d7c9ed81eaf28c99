/*
 * Wraps Retrofit call enqueueing in retry-aware callbacks and passes only the final outcome to the
 * caller's Callback. The Ad-specific pair builds a RetryCallback, and the generic pair builds a
 * RetryRequest. Each anonymous subclass forwards onFinalResponse to callback.onResponse and
 * onFinalFailure to callback.onFailure, so the caller sees one result per enqueued call.
 */
package com.norlelin.paladin.coinafrique.utils;

import com.norlelin.paladin.coinafrique.data.RetryRequest;
import com.norlelin.paladin.coinafrique.data.entity.Ad;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class APIHelper
{
    private static final String logTag = LogUtils.makeLogTag(APIHelper.class);

    /**
     * Retry count used by the two-argument enqueueWithRetry; the two-argument
     * enqueueWithRetryRequest passes 0 instead.
     */
    public static final int DEFAULT_RETRIES = 3;

    public static void enqueueWithRetry(Call<Ad> call, Callback<Ad> callback)
    {
        enqueueWithRetry(call, DEFAULT_RETRIES, callback);
    }

    public static void enqueueWithRetry(Call<Ad> call, int retryCount, final Callback<Ad> callback)
    {
        call.enqueue(new RetryCallback(call, retryCount)
        {

            @Override
            public void onFinalResponse(Call<Ad> call, Response<Ad> response)
            {
                LogUtils.LOGD(logTag, "reached onFinalResponse");
                callback.onResponse(call, response);
            }

            @Override
            public void onFinalFailure(Call<Ad> call, Throwable t)
            {
                LogUtils.LOGD(logTag, "reached onFinalFailure");
                callback.onFailure(call, t);
            }


        });
    }

    public static <T> void enqueueWithRetryRequest(Call<T> call,  final Callback<T> callback)
    {
        enqueueWithRetryRequest(call, 0, callback);
    }

    public static <T> void enqueueWithRetryRequest(Call<T> call, int retryCount, final Callback<T> callback)
    {
        call.enqueue(new RetryRequest<T>(call, retryCount)
        {

            @Override
            public void onFinalResponse(Call<T> call, Response<T> response)
            {
                callback.onResponse(call, response);
            }

            @Override
            public void onFinalFailure(Call<T> call, Throwable t)
            {
                callback.onFailure(call, t);
            }


        });
    }

    /**
     * Treats any HTTP status from 200 through 399 as success, so 201 or 304 pass while 404 or 500
     * fail. The raw Response type accepts a response of any body type.
     */
    public static boolean isCallSuccess(Response response)
    {
        return response.code() >= 200 && response.code() < 400;
    }
}
