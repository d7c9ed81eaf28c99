/*
 * Pairs the locality-loading presenter with the step dialog: Interactions carries requests from
 * the dialog, and View carries progress, loaded localities and numeric failure codes back to it.
 */
package com.norlelin.paladin.coinafrique.postad.immosteps;

import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor;

import java.util.List;

public class ImmoStepsContract
{
    public interface View
    {
        void onLoadLocalityFailed(int e);

        void onLocalitiesLoaded(List<? extends LocalityAccessor> localities);

        void onLocalityLoaded(LocalityAccessor locality);

        void updateProgress(boolean show);
    }

    public interface Interactions
    {
        void getLocalities();
        void getLocality(int locality_id);
    }
}
