/*
 * Declares the Retrofit endpoint that posts install events and builds the client that serves it.
 * Gson turns the payload into JSON and the reply into the response class. create adds two
 * interceptors in order: the first stamps device, key and authorization headers on each request,
 * and the second logs full bodies. Because of that order the logger sees the added headers.
 */
package com.norlelin.paladin.coinafrique.analytics;

import android.os.Build;
import android.text.TextUtils;

import com.norlelin.paladin.coinafrique.analytics.model.CAEvent;
import com.norlelin.paladin.coinafrique.utils.HttpRequestUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CoinAfriqueTrackerService {

    @POST("bo/events")
    Call<CAEvent.Response> trackInstallEvent(@Body CAEvent.Payload payload);

    class Factory {

        public static CoinAfriqueTrackerService create() {
            HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
            logger.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Keep credentials out of the request logs
            logger.redactHeader("Authorization");
            logger.redactHeader("x-api-key");

            OkHttpClient.Builder client = new OkHttpClient.Builder();
            client.readTimeout(60, TimeUnit.SECONDS);
            client.connectTimeout(60, TimeUnit.SECONDS);
            // With zero idle connections allowed, a connection is closed once its call ends
            // instead of being kept for reuse, so the five-minute keep-alive never applies.
            client.connectionPool(new ConnectionPool(0, 5, TimeUnit.MINUTES));
            client.addInterceptor(Factory::addDeviceHeaders);
            client.addInterceptor(logger);

            return new Retrofit.Builder()
                    .baseUrl("https://api.classifieds.example/v1/backend/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client.build())
                    .build()
                    .create(CoinAfriqueTrackerService.class);
        }

        /**
         * Builds the User-Agent from the OS release and fixed app version fields. Manufacturer and
         * model are appended only when non-empty, each stripped to ASCII letters and digits; for
         * example, a model of "SM-A505F" becomes "SMA505F". header() replaces any existing value,
         * so these headers override ones the caller set under the same names. The original method
         * and body are carried over unchanged.
         */
        private static Response addDeviceHeaders(Interceptor.Chain chain) throws IOException {
            Request original = chain.request();
            String osVersion= Build.VERSION.RELEASE;
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;

            String userAgent = "Android/"+osVersion+"; version_name = 5.14.10; version_code=390";

            if(!TextUtils.isEmpty(manufacturer)) {
                userAgent += "; manufacturer="+manufacturer.replaceAll("[^a-zA-Z0-9]", "");
            }

            if(!TextUtils.isEmpty(model)) {
                userAgent += "; model="+model.replaceAll("[^a-zA-Z0-9]", "");
            }

            Request request = original.newBuilder()
                    .headers(original.headers())
                    .header("User-Agent", userAgent)
                    .header("x-api-key", "01234567")
                    .header("Authorization", HttpRequestUtils.buildAuthHeaders())
                    .method(original.method(), original.body())
                    .build();

            return chain.proceed(request);
        }

    }
}
