/*
 * Defines the contract between a profile-completion screen and the object that handles its events.
 * View renders progress, update results, errors, loaded countries and localities, and the current
 * location, neighborhood and distance choices. UserActionList receives the screen's actions and is
 * handed a View through registerView. Apart from userNeedsEmail and getCountries, every
 * UserActionList method returns void, so outcomes such as a loaded locality or a failed update can
 * reach the screen only as calls on the registered View.
 */
package com.norlelin.paladin.coinafrique.profile.updateprofile.accountkit;

import android.location.Location;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload;
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor;
import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor;
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Locality;
import com.google.firebase.database.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public interface CompleteProfileContract {

    /**
     * Screen side of the contract; the error methods take an integer code rather than a message,
     * so the screen picks the text to show.
     */
    interface View {
        void showUpdateProgress(boolean show);

        void showUpdateSuccessful(UserAccessor user);

        void showUpdatePhotoSuccessful(String userPhotoUrl);

        void showUpdateError(int errorCode);

        void showProfileImageUpdateError(int errorCode);

        void onCountriesLoaded(List<? extends CountryAccessor> countries);

        void onLocalityLoaded(LocalityAccessor locality);

        void onFailedEmailValidation();

        void onFailedEmailNotVerified();

        /**
         * title and accessor may be null but localities must not be; myLocationSelected marks
         * whether the my-position choice, rather than an entry of the list, is the current
         * selection.
         */
        void showPickLocation(@Nullable final String title, @NotNull ArrayList<LocalityAccessor> localities, boolean myLocationSelected, @Nullable final LocalityAccessor accessor);

        void showPickNeighborhood(LocalityAccessor localityAccessor, LocalityAccessor current);

        void hideNeighborhood();

        void showNeighborhood(boolean show);

        void setSelectedNeighborhood(@Nullable String neighborhood);

        void setSelectedLocationMyPosition();

        void showDistance(boolean show);

        void setSelectedDistance(int distance);

        void setSelectedLocationName(@NotNull LocalityAccessor accessor);

        void setSelectedSubLocationName(@NotNull LocalityAccessor accessor);
    }


    /**
     * Action side of the contract; registerView supplies the View that these actions report back
     * to, and unregisterView withdraws it.
     */
    interface UserActionList {
        void onCreate();

        void registerView(CompleteProfileContract.View view);

        void unregisterView();

        void onDistanceChanged(int distance);

        boolean userNeedsEmail();

        ArrayList<? extends CountryAccessor> getCountries();

        void loadCities(@Nullable CountryAccessor countryAccessor);

        void getLocality(int id);

        void onLocationPicked(@NotNull String query);

        void onClickLocation();

        void onLocalityPicked(@NotNull Locality item);

        void getSubLocality(int parentId, int id);

        void onClickNeighborhood();

        void onSelectedNeighborhood(String selectedNeighborhood);

        void updateUserProfileInfo(APISignUpPayload userRequest);

        void updateUserProfileImage(String userId, Uri uri, String mimeType);

        void onSelectedMyLocation(Location location);
    }
}
