/*
 * Performs subscribe, unsubscribe and four follow-list fetches against the API service, checking
 * connectivity first and reporting each outcome to the caller's callback as a RepositoryStatus
 * code. Online calls are asynchronous via Retrofit enqueue, while offline calls invoke the
 * callback directly on the calling thread before returning. Only a successful subscribe touches
 * local storage, handing the new follower count to the transactions layer. Failed list fetches
 * deliver a null list, and subscribe and unsubscribe use -1 as the no-count value.
 */
package com.norlelin.paladin.coinafrique.data;

import com.norlelin.paladin.coinafrique.data.apimodel.APISubscribeListResponse;
import com.norlelin.paladin.coinafrique.data.apimodel.APISubscribePayload;
import com.norlelin.paladin.coinafrique.data.apimodel.APISubscribeResponse;
import com.norlelin.paladin.coinafrique.data.room_repository.SubscriptionRepositoryInt;
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2;
import com.norlelin.paladin.coinafrique.utils.INetworkUtils;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Concrete implementation of an API subscription repository.
 */

public class SubscriptionsRepositoryImpl implements SubscriptionRepositoryInt {

    /**
     * Consulted before every request; a false result skips the network call entirely.
     */
    private final INetworkUtils iNetworkUtils;
    private final CoinAfriqueAPIServiceV2 apiService;
    /**
     * Receives the follower count after a successful subscribe; no other method here uses it.
     */
    private final SubscriptionTransactionsInt subscriptionTransactionsInt;

    //Constructor
    public SubscriptionsRepositoryImpl(INetworkUtils iNetworkUtils, CoinAfriqueAPIServiceV2 apiService, SubscriptionTransactionsInt subscriptionTransactionsInt) {
        this.iNetworkUtils = iNetworkUtils;
        this.apiService = apiService;
        this.subscriptionTransactionsInt = subscriptionTransactionsInt;
    }

    @Override
    public void subscribe(final String userId, final SubscriptionActionCallback callback) {
        // The payload carries the target user's id as uuid, whereas unsubscribe passes the id
        // straight to the service.
        APISubscribePayload payload = new APISubscribePayload();
        payload.uuid = userId;

        // Without connectivity, subscribe reports NETWORK_ERROR, as unsubscribe does.
        if (iNetworkUtils.checkConnectivity()) {
            apiService.subscribe(payload).enqueue(new Callback<APISubscribeResponse>() {

                @Override
                public void onFailure(@NotNull Call<APISubscribeResponse> call, @NotNull Throwable t) {
                    // Transport failure: -1 marks that no follower count is known.
                    callback.onCompleted(RepositoryStatus.NETWORK_ERROR, -1);
                }

                @Override
                public void onResponse(@NotNull Call<APISubscribeResponse> call, @NotNull Response<APISubscribeResponse> response) {
                    // Retrofit leaves body() null for non-2xx responses, so an HTTP error usually
                    // reaches the count-0 branch below rather than the error-with-count branch.
                    APISubscribeResponse subscribeResponse = response.body();
                    if (subscribeResponse != null) {
                        // A non-success response that still has a body would report
                        // SERVER_RESPONSE_ERROR yet pass the body's count through.
                        if (response.isSuccessful()) {
                            callback.onCompleted(RepositoryStatus.SUCCESS, subscribeResponse.count);
                            // The callback fires before persistence is queued, so a listener that
                            // immediately reads the stored user may still see the old count.
                            // Example: a body count of 42 reports (SUCCESS, 42), then writes 42 as
                            // the follower count for userId.
                            subscriptionTransactionsInt.updateFollowersProperty(userId, subscribeResponse.count);
                        } else {
                            callback.onCompleted(RepositoryStatus.SERVER_RESPONSE_ERROR, subscribeResponse.count);
                        }
                    } else {
                        // A missing body gives count 0 here, unlike the -1 used for network
                        // failures.
                        callback.onCompleted(RepositoryStatus.SERVER_RESPONSE_ERROR, 0);
                    }
                }
            });
        } else {
            callback.onCompleted(RepositoryStatus.NETWORK_ERROR, -1);
        }
    }

    @Override
    public void unsubscribe(final String userId, final SubscriptionActionCallback callback) {
        if (iNetworkUtils.checkConnectivity()) {
            // The endpoint returns no body (Void), so every unsubscribe outcome reports -1 as its
            // count, success included.
            apiService.unsubscribe(userId).enqueue(new Callback<Void>() {

                @Override
                public void onFailure(@NotNull Call<Void> call, @NotNull Throwable t) {
                    callback.onCompleted(RepositoryStatus.NETWORK_ERROR, -1);
                }

                @Override
                public void onResponse(@NotNull Call<Void> call, @NotNull Response<Void> response) {
                    if (response.isSuccessful()) {
                        callback.onCompleted(RepositoryStatus.SUCCESS, -1);
                    } else {
                        callback.onCompleted(RepositoryStatus.SERVER_RESPONSE_ERROR, -1);
                    }
                }
            });
        } else {
            callback.onCompleted(RepositoryStatus.NETWORK_ERROR, -1);
        }
    }

    @Override
    public void subscriptionList(String userID, final SubscriptionListCallback callback) {
        if (iNetworkUtils.checkConnectivity()) {
            apiService.subscriptionsV2(userID).enqueue(new Callback<APISubscribeListResponse>() {
                @Override
                public void onFailure(@NotNull Call<APISubscribeListResponse> call, @NotNull Throwable t) {
                    // A failed transport call reports NETWORK_ERROR with a null list, so callers
                    // must null-check the list on any non-SUCCESS status.
                    callback.onCompleted(RepositoryStatus.NETWORK_ERROR, null);
                }

                @Override
                public void onResponse(@NotNull Call<APISubscribeListResponse> call, @NotNull Response<APISubscribeListResponse> response) {
                    if (response.isSuccessful()) {
                        // The results are passed on as returned, without being saved locally.
                        callback.onCompleted(RepositoryStatus.SUCCESS, response.body().results);
                    } else {
                        callback.onCompleted(RepositoryStatus.SERVER_RESPONSE_ERROR, null);
                    }
                }
            });
        } else {
            // Offline, the list fetches report NETWORK_NOT_AVAILABLE, whereas subscribe and
            // unsubscribe report NETWORK_ERROR.
            callback.onCompleted(RepositoryStatus.NETWORK_NOT_AVAILABLE, null);
        }
    }

    @Override
    public void subscriberList(String userID, final SubscriptionListCallback callback) {
        if (iNetworkUtils.checkConnectivity()) {
            // Same flow as subscriptionList, but against the subscribers endpoint for the given
            // user.
            apiService.subscribersV2(userID).enqueue(new Callback<APISubscribeListResponse>() {
                @Override
                public void onFailure(@NotNull Call<APISubscribeListResponse> call, @NotNull Throwable t) {
                    callback.onCompleted(RepositoryStatus.NETWORK_ERROR, null);
                }

                @Override
                public void onResponse(@NotNull Call<APISubscribeListResponse> call, @NotNull Response<APISubscribeListResponse> response) {
                    if (response.isSuccessful()) {
                        callback.onCompleted(RepositoryStatus.SUCCESS, response.body().results);
                    } else {
                        callback.onCompleted(RepositoryStatus.SERVER_RESPONSE_ERROR, null);
                    }
                }
            });
        } else {
            callback.onCompleted(RepositoryStatus.NETWORK_NOT_AVAILABLE, null);
        }
    }

    @Override
    public void mySubscriptionList(final SubscriptionListCallback callback) {
        if (iNetworkUtils.checkConnectivity()) {
            // Argument-less overload of the subscriptions endpoint; its status mapping matches the
            // user-specific variant.
            apiService.subscriptionsV2().enqueue(new Callback<APISubscribeListResponse>() {
                @Override
                public void onFailure(@NotNull Call<APISubscribeListResponse> call, @NotNull Throwable t) {
                    callback.onCompleted(RepositoryStatus.NETWORK_ERROR, null);
                }

                @Override
                public void onResponse(@NotNull Call<APISubscribeListResponse> call, @NotNull Response<APISubscribeListResponse> response) {
                    if (response.isSuccessful()) {
                        callback.onCompleted(RepositoryStatus.SUCCESS, response.body().results);
                    } else {
                        callback.onCompleted(RepositoryStatus.SERVER_RESPONSE_ERROR, null);
                    }
                }
            });
        } else {
            callback.onCompleted(RepositoryStatus.NETWORK_NOT_AVAILABLE, null);
        }
    }

    @Override
    public void mySubscriberList(final SubscriptionListCallback callback) {
        if (iNetworkUtils.checkConnectivity()) {
            // Argument-less subscribers endpoint, with the same connectivity check and status
            // mapping as the methods above.
            apiService.subscribersV2().enqueue(new Callback<APISubscribeListResponse>() {
                @Override
                public void onFailure(@NotNull Call<APISubscribeListResponse> call, @NotNull Throwable t) {
                    callback.onCompleted(RepositoryStatus.NETWORK_ERROR, null);
                }

                @Override
                public void onResponse(@NotNull Call<APISubscribeListResponse> call, @NotNull Response<APISubscribeListResponse> response) {
                    if (response.isSuccessful()) {
                        callback.onCompleted(RepositoryStatus.SUCCESS, response.body().results);
                    } else {
                        callback.onCompleted(RepositoryStatus.SERVER_RESPONSE_ERROR, null);
                    }
                }
            });
        } else {
            callback.onCompleted(RepositoryStatus.NETWORK_NOT_AVAILABLE, null);
        }
    }

}
