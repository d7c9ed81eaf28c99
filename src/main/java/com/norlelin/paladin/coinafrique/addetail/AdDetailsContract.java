/*
 * Declares the contract between the ad details screen and its presenter. View lists what the
 * screen must be able to show, UserActionList lists the actions the screen forwards, and
 * NetworkOperationType supplies the int codes passed as messageType to the start, end, failure and
 * success callbacks.
 */
package com.norlelin.paladin.coinafrique.addetail;

import androidx.annotation.Nullable;

import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.searchads.SearchFiltersPayload;

import java.util.List;

public interface AdDetailsContract {

    interface View {

        void requestAuthentication();

        void showEditAd(boolean canEdit);

        void setEditButtonVisible(boolean visible);

        void showNoNetworkError();

        void refreshAd(Ad product);

        void showAdFavoriteStatus(boolean isFavorite);

        void startNetworkOperation(String message, int messageType);

        void endNetworkOperation(int messageType);

        void onOperationFailed(String message, int messageType);

        /**
         * The product argument is marked Nullable, so implementations must handle a callback that
         * carries no product.
         */
        void onOperationSuccessful(int messageType, @Nullable AdAccessor product);

        void onAdInfoAvailable(AdAccessor prod, boolean accountOwnProduct);

        void onAdViewCountUpdated(int viewCount);

        void showReportProgress(boolean visible);

        void takeReportFinishedActions(String text, boolean isFirstReport);

        void setFavoriteVisibility(boolean visible);

        void setDeleteButtonVisible(boolean visible);

        void setSoldButtonVisible(boolean visible);

        void launchPhoneCall();

        void showAdNotAvailable();

        void setSubscribed(boolean isSubscribed);

        void showAdsFromSimilarCategory(List<? extends AdAccessor> productPage);
    }

    interface UserActionList {

        void loadAd(int prodId, boolean ignoreCache);

        void deleteAd(int prodId);

        /**
         * registerView attaches the View that the callbacks above are sent to; unregisterView
         * detaches it.
         */
        void registerView(View view);

        void unregisterView();

        void addAdToFavorite(Ad product);

        void onAdPrimaryActionClick(AdAccessor product);

        void soldItem(int prodId);

        void updateViewNbr(int adId, String adViewCount);

        void sendReport(int remoteId, String message);

        /**
         * Takes the filters, the ad's remote id, and paging values; the results come back through
         * showAdsFromSimilarCategory.
         */
        void loadAdsFromSimilarCategory(SearchFiltersPayload searchFilters, int remoteId, int page, int pageSize);

        void removeAdFromFavorite(Ad ad);

        void clickFavorite(Ad ad, boolean adFavoriteStatus);

        void notifyForNewChat(String receiverId, int adId, String adTitle);

        void onClickUnsubscribe();

        void onClickSubscribe();
    }

    /**
     * Codes 1 to 4 are distinct, so one callback can tell which operation it reports on.
     */
    interface NetworkOperationType {
        int FAVORITE_OPERATION = 1;

        int DELETE_OPERATION = 2;

        int SOLD_OPERATION = 3;

        int REMOVE_FAVORITE_OPERATION = 4;
    }
}
