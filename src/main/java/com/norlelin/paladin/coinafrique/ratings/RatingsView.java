/*
 * Groups the three view interfaces that RatingsDataHelper drives: listing users to rate,
 * submitting a rating, and showing a user's ratings. They share the onProgress, hideProgress,
 * hideError, onInternetError and onServerError calls, which the helper uses before a request and
 * when its result arrives.
 */
package com.norlelin.paladin.coinafrique.ratings;

import com.norlelin.paladin.coinafrique.data.data_accessors.RatingAccessor;
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;

import java.util.List;

public class RatingsView {

    public interface UserListToRateView{
        void onProgress();

        void hideProgress();

        void hideError();

        void onInternetError();

        void onServerError();

        void onUserListLoaded(List<? extends UserAccessor> response);

        void onEmptyData();
    }

    public interface RateUserView{
        void onProgress();

        void hideProgress();

        void hideError();

        void onInternetError();

        void onServerError();

        void onUserRateSucces();
    }

    public interface UserRatingsView{
        void onProgress();

        void hideProgress();

        void hideError();

        void onInternetError();

        void onServerError();

        void onUserRatingsLoaded(List<? extends RatingAccessor> response);

        void onEmptyData();
    }


}
