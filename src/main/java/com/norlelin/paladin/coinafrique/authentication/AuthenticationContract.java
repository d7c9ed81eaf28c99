/*
 * Defines the two sides of the authentication screen. View lists what the screen can show:
 * locality and neighbourhood pickers, the distance toggle, login animation, and results of
 * sign-in, reset and e-mail validation. UserActionsList lists the requests the screen makes.
 * registerView is the only method here that passes a View to the actions side, and unregisterView
 * takes no argument.
 */
package com.norlelin.paladin.coinafrique.authentication;

import android.location.Location;

import androidx.annotation.Nullable;

import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload;
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor;
import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor;
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Locality;
import com.google.firebase.database.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public interface AuthenticationContract {
    interface View {
        void showPickNeighborhood(LocalityAccessor locality, LocalityAccessor currentLocality);

        void setSelectedNeighborhood(@Nullable String neighborhoodName);

        void hideNeighborhood();

        void showNeighborhood(boolean onlyClear);

        /**
         * The locality list is annotated non-null, while the alert title and user locality may be
         * null. The NotNull used is Firebase's annotation, so it documents intent but is not
         * enforced.
         */
        void showPickLocation(@Nullable String alertTitle, @NotNull ArrayList<LocalityAccessor> localities,
                              boolean withSearchMode, @Nullable LocalityAccessor userLocality);

        void setSelectedSubLocationName(@NotNull LocalityAccessor subLocality);

        void setSelectedLocationName(@NotNull LocalityAccessor locality);

        void setSelectedLocationMyPosition();

        void showDistance(boolean show);

        void onSuccessFullEmailValidation();

        void onFailedEmailValidation();

        void onEmailNotVerified();

        void onEmailVerificationError();

        void showLoginAnimation(boolean enable);

        void showSuccessResetPassword();

        /**
         * showAuthError takes a list of messages plus a code. showLoginError takes two int values,
         * with message before title.
         */
        void showAuthError(List<String> errorMessages, int error_code);

        void showLoginError(int message, int title);

        /**
         * newRegistration and isSignUp tell the screen whether the account was just created and
         * whether it follows an e-mail sign-up.
         */
        void onSuccessfulSign(UserAccessor userAccessor, boolean newRegistration, boolean isSignUp);
    }

    interface UserActionsList{
        void onCreate();

        void signIn(APISignUpPayload payload);

        /**
         * Unlike signIn, signUp takes a flag that controls whether loading is shown.
         */
        void signUp(APISignUpPayload payload, boolean showLoading);

        void resetPassword(String email);

        /**
         * debounceAPIKey is the e-mail validation key read from remote config.
         */
        void validateEmail(APISignUpPayload payload,  String debounceAPIKey);

        /**
         * Both social sign-ins take the same flag and payload, matching the View's
         * onSuccessfulSign result path.
         */
        void facebookAuthentication(boolean withVerifiedMail, APISignUpPayload payload);

        void googleAuthentication(boolean withVerifiedMail, APISignUpPayload payload);

        void registerView(View view);

        void unregisterView();

        void onSelectedNeighborhood(String neighborhaodName);

        /**
         * There are two location callbacks: this one gets only a name, and onLocalityPicked gets a
         * full Locality entity rather than an accessor.
         */
        void onLocationPicked(@NotNull String name);

        void onLocalityPicked(@NotNull Locality locality);

        /**
         * The country may be null here.
         */
        void loadCities(@Nullable CountryAccessor countryAccessor);

        void onSelectedMyLocation(Location location);
    }
}
