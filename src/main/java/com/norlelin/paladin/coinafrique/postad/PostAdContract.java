/*
 * Pairs the view callbacks of the ad posting screen with the actions its presenter exposes. The
 * actions load user, category, limited-category and ad data, publish or edit an ad from a payload,
 * update user info, and resolve a city name. Results come back on the view side as data callbacks,
 * quota and pack dialogs, loading and progress toggles, and error calls. getCityName alone returns
 * a value: an RxJava Observable instead of a callback.
 */
package com.norlelin.paladin.coinafrique.postad;

import android.location.Geocoder;
import android.location.Location;

import com.norlelin.paladin.coinafrique.data.apimodel.APIPublishAdPayload;
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload;
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor;
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;
import com.norlelin.paladin.coinafrique.data.entity.LimitedCategoryWithState;

import io.reactivex.Observable;

public interface PostAdContract {
    interface View {
        /**
         * Together with the user info, the view receives a flag telling whether it is the same
         * user.
         */
        void onUserInfoAvailable(UserAccessor info, boolean sameUser);

        /**
         * The displayUseCase methods differ only in the numbers they carry: remaining quota, cost
         * in credits, days until reset, max quota and vertical name. They range from no arguments
         * up to four values.
         */
        void displayUseCaseL1();

        void displayUseCaseL10(int remainingQuota);

        void displayUseCaseL11(int costInCredits, int maxQuota, String vertical);

        void displayUseCaseL2(int remainingQuota);

        void displayUseCaseL3(int costInCredits);

        void displayUseCaseL4(int costInCredits, int daysUntilReset, int maxQuota);

        void displayUseCaseL5(int remainingQuota);

        void displayUseCaseL6(int costInCredits, int daysUntilReset);

        void displayUseCaseL7(int costInCredits, int maxQuota, int daysUntilReset, String vertical);

        void displayUseCaseL8(int costInCredits, int maxQuota, int daysUntilReset, String vertical);

        void displayUseCaseL9(int costInCredits, int maxQuota, String vertical);

        void displayLimitedCategoryQuotaOverDialog(int maxAdsCount, int categoryId);

        /**
         * The boxed Boolean parameters can be null, unlike the primitive booleans next to them.
         */
        void displayLimitedCategoryMonthlyQuotaOverDialog(Boolean bymonth, Boolean hasPack, int adCount, int proCount, boolean hideL6L7NB, boolean isProAccount, boolean isProMonetizable, String oldestAdDate);

        void onLimitedCategoryAvailable(LimitedCategoryWithState limitedCategory);

        void displayPostMonthlyOverDialog(int costInCredits, int maxQuota, String vertical);

        void displayPostingNotAllowed(String vertical);

        void displayPostAdsPackOverDialog(int costInCredits, int maxQuota, String vertical);

        void showLoadingMode(boolean showLoading);

        void onNetWorkError();

        void showPackPurchaseDialog();

        void forceLogOutUser();

        void showPostingUserInfoProgress(boolean visible);

        void showPostingAdAnimation(boolean visible);

        /**
         * Carries a message together with an int level.
         */
        void errorPosting(String errorMessage, int level);

        void onSuccessfulPosting(AdAccessor accessor);

        void errorUpdatingUserInfo(int errorCode);

        void successfulUpdatingUserInfo(UserAccessor accessor);

        void onCategoryInfoAvailable(CategoryAccessor category);

        void onAdInfoAvailable(AdAccessor ad);
    }

    interface UserActionList {
        void getUserInfo(boolean force);

        /**
         * Paired methods that attach and detach the view receiving the callbacks above.
         */
        void registerView(View view);
        void unregisterView();

        void publishAd(APIPublishAdPayload payload);
        void updateUserInfo(APISignUpPayload payload);
        void getCategory(String categoryId);
        void getDefaultCategory(int categoryType);

        void getLimitedCategory(int categoryId);
        void setLimitedCategoryState(int categoryId);

        /**
         * Takes the same payload type as publishAd.
         */
        void editAd(APIPublishAdPayload payload);

        void getAd(int id, boolean refresh);
        void onPackPhotoChanged(int adId);

        /**
         * The caller supplies both the Geocoder and the Location. The name arrives through the
         * returned Observable.
         */
        Observable<String> getCityName(Geocoder gcd, Location location);
    }
}
