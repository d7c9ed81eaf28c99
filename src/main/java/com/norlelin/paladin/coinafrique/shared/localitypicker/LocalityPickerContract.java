/*
 * Defines the two sides of the locality picker: the dialog implements View to show progress,
 * errors and loaded localities, and the presenter implements Interactions to load them and to hold
 * or drop its view.
 */
package com.norlelin.paladin.coinafrique.shared.localitypicker;

import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor;

import java.util.List;

public class LocalityPickerContract {
    public interface View {
        void updateProgress(boolean isUpdating);

        void onLoadLocalityFailed(int errCode);

        void onLocalitiesLoaded(List<? extends LocalityAccessor> localityList);

        void onLocalityLoaded(LocalityAccessor localityAccessor);
    }

    public interface Interactions {

        void getLocalities(String countryId);

        void getLocality(int localityId);

        void registerView(View localityPickerDialog);

        void unRegisterView();
    }
}
