/*
 * Loads localities from the repository for the picker dialog and forwards the results to whichever
 * view is registered. Each request turns progress on, and its callback turns progress off before
 * passing on the list, the single locality or the error code. The view starts as the constructor's
 * argument and is swapped by registerView and unRegisterView. Callbacks that arrive while it is
 * null are dropped.
 */
package com.norlelin.paladin.coinafrique.shared.localitypicker;

import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor;
import com.norlelin.paladin.coinafrique.data.room_repository.LocalityRepoInt;

import java.util.List;

public class LocalityPickerPresenter implements LocalityPickerContract.Interactions {
    private LocalityRepoInt repository;
    private LocalityPickerContract.View view;

    public LocalityPickerPresenter(LocalityRepoInt _repository,
                                   LocalityPickerContract.View _view) {
        repository = _repository;
        view = _view;
    }

    @Override
    public void getLocalities(String countryId) {
        // The null checks here and in the callbacks matter because the repository may answer after
        // unRegisterView.
        if (view != null) view.updateProgress(true);

        repository.getLocalities(countryId, new LocalityRepoInt.LoadLocalitiesCallback() {
            @Override
            public void onLoadLocalitiesFailed(int errCode) {
                if (view != null) {
                    view.updateProgress(false);
                    view.onLoadLocalityFailed(errCode);
                }
            }

            @Override
            public void onLocalitiesLoaded(List<? extends LocalityAccessor> localityList, int size) {
                if (view != null) {
                    view.updateProgress(false);
                    view.onLocalitiesLoaded(localityList);
                }
            }
        });
    }


    @Override
    public void getLocality(int localityId) {
        // Only a loaded locality turns progress off and reaches the view.
        if (view != null) view.updateProgress(true);

        repository.getSingleLocality(localityId, new LocalityRepoInt.LoadLocalityCallback() {
            @Override
            public void onLocalityLoaded(LocalityAccessor localityAccessor) {
                if (view != null) {
                    view.updateProgress(false);
                    view.onLocalityLoaded(localityAccessor);
                }
            }
        });
    }

    @Override
    public void registerView(LocalityPickerContract.View _view) {
        this.view = _view;
    }

    @Override
    public void unRegisterView() {
        this.view = null;
    }
}
