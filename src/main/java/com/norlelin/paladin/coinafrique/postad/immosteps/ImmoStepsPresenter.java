/*
 * Loads localities for the step dialog from LocalityRepoInt and reports back through
 * ImmoStepsContract.View. Each request turns the view's progress indicator on before calling the
 * repository. Inside the callback it turns progress off before forwarding the result or failure
 * code, so the view sees progress hidden before it reacts.
 */
package com.norlelin.paladin.coinafrique.postad.immosteps;

import androidx.annotation.NonNull;

import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor;
import com.norlelin.paladin.coinafrique.data.room_repository.LocalityRepoInt;

import java.util.List;

public class ImmoStepsPresenter implements ImmoStepsContract.Interactions
{
    @NonNull private final ImmoStepsContract.View view;

    @NonNull private final LocalityRepoInt localityRepo;

    public ImmoStepsPresenter(@NonNull LocalityRepoInt localityRepo, @NonNull ImmoStepsContract.View view)
    {
        this.localityRepo = localityRepo;
        this.view = view;
    }

    @Override
    public void getLocalities()
    {
        view.updateProgress(true);
        // A failure code is passed through unchanged, and the view decides which codes show a
        // retry message.
        localityRepo.getLocalities(null, new LocalityRepoInt.LoadLocalitiesCallback() {
            @Override
            public void onLoadLocalitiesFailed(int result)
            {
                view.updateProgress(false);
                view.onLoadLocalityFailed(result);
            }

            @Override
            public void onLocalitiesLoaded(List<? extends LocalityAccessor> localities, int result)
            {
                view.updateProgress(false);
                view.onLocalitiesLoaded(localities);
            }
        });
    }

    @Override
    public void getLocality(int locality_id)
    {
        view.updateProgress(true);
        // The loaded locality goes to onLocalityLoaded, which in the fragment records it and
        // advances the step.
        localityRepo.getSingleLocality(locality_id, new LocalityRepoInt.LoadLocalityCallback() {
            @Override
            public void onLocalityLoaded(LocalityAccessor locality)
            {
                view.updateProgress(false);
                view.onLocalityLoaded(locality);
            }
        });
    }

}
