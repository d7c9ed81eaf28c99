/*
 * Declares the two sides of the profile update screen as nested interfaces. View holds the display
 * and result callbacks a controller calls, such as loaded countries, picked localities, progress
 * states, and success and error reports. UserActionList holds the requests the screen makes, from
 * loading cities and localities to updating the profile, email, password and photo, or logging
 * out. A UserActionList receives its View through registerView and drops it in unregisterView.
 * Only signatures are defined here, with no behaviour.
 */
package com.norlelin.paladin.coinafrique.profile.updateprofile;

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

/**
 * Suppresses all compiler and lint warnings for the whole contract.
 */
@SuppressWarnings("All")
public interface UpdateUserProfileContract {
    /**
     * Interfaces nested in an interface are implicitly public and static, and their methods are
     * public and abstract.
     */
    interface View {

        boolean isProgressShowing();

        void onCountriesLoaded(List<? extends CountryAccessor> countries);

        void onLocalityLoaded(LocalityAccessor accessor);

        void setSelectedLocationName(@NotNull LocalityAccessor accessor);

        void setSelectedLocationMyPosition(Location location);

        void setSelectedNeighborhood(@NotNull String location);

        void setSelectedSubLocationName(@NotNull LocalityAccessor accessor);

        void showLogOutProgress(boolean show);

        void onLogOutSuccess();

        void onLogOutFailure();

        /**
         * The list of choices is marked non-null, while the current locality accessor may be null.
         */
        void showPickLocation(String title, @NotNull ArrayList<LocalityAccessor> localities, boolean isMyLocationSelected, @Nullable LocalityAccessor localityAccessor);

        void showPickNeighborhood(LocalityAccessor locality, LocalityAccessor subLocality);

        void showUserInfo(UserAccessor accessor);

        void loadingUserInfo(boolean show);

        void showPasswordUpdateSuccessful();

        void showUpdateSuccessful(UserAccessor accessor);

        void showUpdateProgress(boolean show);

        void showExpiredSession();

        void startEmailCodeVerificationProcess();

        void showToastMessage(String message);

        void showNeighborhood(boolean show);

        void hideNeighborhood();

        void showDistance(boolean b);

        void showProfileImageUpdateError(int errorCode);

        void showUpdateAlertEmailDialog(APISignUpPayload param);

        void showNetworkError();

        void showUpdatePhotoSuccessful(UserAccessor accessor);

        /**
         * Errors carry both a numeric code and a list of message strings.
         */
        void showUpdateError(int errorCode, List<String> errors);

        void showEmailUpdateSuccessful(@NotNull UserAccessor user);

        void onEmailVerificationError();

        void onEmailNotVerified();

        void onSuccessFullEmailValidation();

        void onFailedEmailValidation();
    }

    interface UserActionList {

        void registerView(View view);

        void unregisterView();

        void loadCities(CountryAccessor countryAccessor);

        void updateUserProfileInfo(APISignUpPayload signUpPayload, boolean b, String s);

        void getLocality(int cityId);

        void getSubLocality(int id, int neighborhoodId);

        void onLocationPicked(@NotNull String locality);

        void onLocalityPicked(@NotNull Locality locality, int requestCode);

        void onSelectedNeighborhood(@NotNull String s);

        void onSelectedMyLocation(Location userLocation);

        void getUserInfo(String s);

        void logOut();

        void updateEmail(@NotNull APISignUpPayload attributes);

        void updateUserPassword(String newPassword);

        void updateUserProfileImage(String userId, Uri imageUri, String mimeType);

        void migrateAlertEmail();

        /**
         * This method uses the JetBrains NotNull annotation while the others use the Firebase one;
         * neither annotation adds a runtime check by itself.
         */
        void validateEmail(@org.jetbrains.annotations.NotNull APISignUpPayload attributes,
                @org.jetbrains.annotations.NotNull String debounceAPIKey, String oldEmail);

        /**
         * The wildcard type lets callers read countries from the list but not add elements other
         * than null.
         */
        ArrayList<? extends CountryAccessor> getCountries();
    }

}
