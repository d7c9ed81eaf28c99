/*
 * Pairs the collection details screen with its presenter. The presenter loads a collection's ads
 * and toggles favorites, reporting through the view's callbacks for lists, errors, progress, ad
 * refresh, authentication and header data. It can reach the view only between registerView and
 * unregisterView.
 */
package com.norlelin.paladin.coinafrique.collectiondetails;

import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor;

import java.util.List;

public interface CollectionDetailsContract {
    interface View {

        void startNetworkOperation(String loadingMessage, int operationType);

        void endNetworkOperation();

        void loadAds(List<? extends AdAccessor> ads);

        void updateNoNetwork();

        void updateServerError();

        void enableProgress(boolean progress);

        void refreshAd(AdAccessor ad);

        void showAuthentication(AdAccessor pendingAd, boolean favoriteRequested);

        void showErrorFavorite();

        void onCollectionLoaded(AdAccessor collection);

        void showCollectionInfos(String collectionTitle, String collectionDescription, String collectionImageUri);

    }

    interface UserInteractionList {

        void getAds(int collectionId);

        void clickFavorite(AdAccessor ad, boolean favoriteRequested);

        void registerView(View view);

        void unregisterView();
    }

    /**
     * Operation type codes passed to startNetworkOperation to tag favorite add and remove
     * requests.
     */
    interface NetworkOperationType {
        int FAVORITE_OPERATION = 1;
        int REMOVE_FAVORITE_OPERATION = 4;
    }
}
