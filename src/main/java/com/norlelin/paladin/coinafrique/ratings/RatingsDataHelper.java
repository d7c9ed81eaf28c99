/*
 * Connects RatingsRepositoryV2 to one of the three RatingsView interfaces, chosen by the
 * constructor used. Each public method shows progress and clears any error on its view, then calls
 * the repository with an anonymous callback. That callback hides progress and turns the outcome
 * into a view call: loaded data, an empty-data state, or an internet or server error. Only the
 * view field set by the constructor is non-null, so a single helper serves just one of
 * getUserList, getUserRatings or rateUser.
 */
package com.norlelin.paladin.coinafrique.ratings;

import com.norlelin.paladin.coinafrique.data.RepositoryStatus;
import com.norlelin.paladin.coinafrique.data.entity.Rating;
import com.norlelin.paladin.coinafrique.data.entity.User;
import com.norlelin.paladin.coinafrique.data.room_repository.RatingsRepositoryV2;
import com.norlelin.paladin.coinafrique.ratings.api.api_response.RateUserResponseV2;
import com.norlelin.paladin.coinafrique.ratings.api.api_response.UserListToRateResponseV2;
import com.orhanobut.logger.Logger;

import java.util.List;

// Error codes: 100 = no internet, 200 and 300 = server errors
public class RatingsDataHelper {
    
    /**
     * Each constructor sets just one of these three fields and leaves the others null, which is
     * why the callbacks check the field before using it.
     */
    private RatingsView.RateUserView rateUserView;
    private RatingsView.UserRatingsView userRatingsView;
    private RatingsView.UserListToRateView userListToRateView;

    private final RatingsRepositoryV2 repository;

    public RatingsDataHelper(RatingsRepositoryV2 repository, RatingsView.UserListToRateView userListToRateView) {
        this.repository = repository;
        this.userListToRateView = userListToRateView;
    }

    public RatingsDataHelper(RatingsRepositoryV2 repository, RatingsView.RateUserView rateUserView) {
        this.repository = repository;
        this.rateUserView = rateUserView;
    }

    public RatingsDataHelper(RatingsRepositoryV2 repository, RatingsView.UserRatingsView userRatingsView) {
        this.repository = repository;
        this.userRatingsView = userRatingsView;
    }

    /**
     * page is passed on to the repository unchanged. The first two view calls have no null check,
     * so this method needs a helper built with the UserListToRateView constructor.
     */
    public void getUserList(int page){
        userListToRateView.onProgress();
        userListToRateView.hideError();
        repository.getUserListToRate(page, new RatingsRepositoryV2.UsersToRateCallback() {
            @Override
            public void onLoadUserToRateFaillure(int error_value) {
                if (userListToRateView != null) {
                    userListToRateView.hideProgress();
                    // An error code other than the three handled leaves the view with progress
                    // hidden but with neither an error nor data shown.
                    switch (error_value){
                    case RepositoryStatus.NETWORK_NOT_AVAILABLE:
                        userListToRateView.onInternetError();
                        break;
                    case RepositoryStatus.NETWORK_ERROR:
                    case RepositoryStatus.SERVER_RESPONSE_ERROR:
                        userListToRateView.onServerError();
                        break;
                    }
                }
            }

            @Override
            public void onUserLoadedSuccess(UserListToRateResponseV2 response, int page) {
                // Logs the list size, or the text NULL when the response has no users field.
                Logger.e("User to rate list with size : "+ (response.users!= null?response.users.size(): "NULL " ));
                if (userListToRateView != null){
                    userListToRateView.hideProgress();
                    // A missing users list and an empty one are treated alike, as no users to
                    // rate.
                    if (response.users == null || response.users.isEmpty()){
                        userListToRateView.onEmptyData();
                    }
                    else {
                        userListToRateView.onUserListLoaded(response.users);
                    }
                }
            }
        });
    }

    public void getUserRatings( String id){
        Logger.e("User Ratings");
        if (userRatingsView != null) {
            userRatingsView.onProgress();
            userRatingsView.hideError();
        }

        repository.getUserRatings(id, new RatingsRepositoryV2.UserRatingsCallback() {
            @Override
            public void onError(List<Rating> response, int error_value) {
                if (userRatingsView != null)
                    userRatingsView.hideProgress();
                // Unlike in the other two methods, a failure here still passes the list the
                // repository sends with it to onUserRatingsLoaded after the error is shown, so
                // those ratings are delivered together with the error notice.
                switch (error_value){
                    case RepositoryStatus.NETWORK_NOT_AVAILABLE:
                        if (userRatingsView != null) {
                            userRatingsView.onInternetError();
                            userRatingsView.onUserRatingsLoaded(response);
                        }
                        break;
                    case RepositoryStatus.NETWORK_ERROR:
                    case RepositoryStatus.SERVER_RESPONSE_ERROR:
                        if (userRatingsView != null) {
                            userRatingsView.onServerError();
                            userRatingsView.onUserRatingsLoaded(response);
                        }
                        break;

                }
            }

            @Override
            public void onSuccess(List<Rating> response, int code_value) {
                if (userRatingsView != null){
                    userRatingsView.hideProgress();
                    // response must be non-null here; an empty list goes to onEmptyData instead of
                    // onUserRatingsLoaded.
                    if (response.isEmpty()){
                        userRatingsView.onEmptyData();
                    }
                    else {
                        userRatingsView.onUserRatingsLoaded(response);
                    }
                }
            }
        });
    }

    /**
     * Every argument goes unchanged to the repository, so the effect of anonymous and adId on the
     * rating is decided there.
     */
    public void rateUser( String userId,  float rating, int adId, String comment, boolean anonymous){
        if (rateUserView != null) {
            rateUserView.onProgress();
            rateUserView.hideError();
        }

        repository.rateUser( userId, rating, adId, comment, anonymous, new RatingsRepositoryV2.RateUserCallback() {
            @Override
            public void onRateUserFailure(int error_value) {
                if (rateUserView != null) {
                    rateUserView.hideProgress();
                }
                switch (error_value){
                    case RepositoryStatus.NETWORK_NOT_AVAILABLE:
                        if (rateUserView != null) {
                            rateUserView.onInternetError();
                        }
                        break;
                    case RepositoryStatus.NETWORK_ERROR:
                    case RepositoryStatus.SERVER_RESPONSE_ERROR:
                        if (rateUserView != null) {
                            rateUserView.onServerError();
                        }
                        break;
                }
            }

            @Override
            public void onRateUserSuccess(RateUserResponseV2 response, int code_value) {
                if (rateUserView != null){
                    rateUserView.hideProgress();
                    rateUserView.onUserRateSucces();
                }
            }
        });
    }
}
