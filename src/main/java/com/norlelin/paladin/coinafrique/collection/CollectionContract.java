/*
 * Declares the collection list contract: the action side loads a page with a sort key and
 * registers or unregisters a view, which receives ads, error states or progress updates.
 */
package com.norlelin.paladin.coinafrique.collection;

import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor;

import java.util.List;

public interface CollectionContract {
    interface View {

        void updateCollectionList(List<? extends AdAccessor> ads);

        void updateNoNetworkError(List<? extends AdAccessor> ads);

        void updateServerError(List<? extends AdAccessor> ads);

        void enableProgress(boolean progress);

    }

    interface UserActionList {

        void loadCollections(int pageToLoad, String sort);

        void registerView(View view);

        void unregisterView();
    }
}
