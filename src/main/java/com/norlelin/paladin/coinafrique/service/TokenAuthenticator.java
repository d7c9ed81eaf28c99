/*
 * Lets OkHttp recover from a 401 by silently signing in again with the credentials stored for the
 * account's authentication provider (phone, username, facebook or google), then retrying the
 * original request with the new token as a bearer header. Each successful sign-in is saved to the
 * account, the users repository and the preferences, and is logged to analytics before the token
 * is used. A failed sign-in usually sends an implicit broadcast that names the provider, so a
 * receiver can ask the user to log in again. Returning null tells OkHttp to stop retrying and hand
 * back the failing response. The length of the prior-response chain caps how many times this can
 * repeat.
 */
package com.norlelin.paladin.coinafrique.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.analytics.ChannelAuthentication;
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker;
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload;
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpResponse;
import com.norlelin.paladin.coinafrique.data.entity.Country;
import com.norlelin.paladin.coinafrique.data.entity.User;
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt;
import com.norlelin.paladin.coinafrique.infobip.model.InfoBipRepoKt;
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipSigninRequest;
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipSigninResponse;
import com.norlelin.paladin.coinafrique.utils.HttpRequestUtils;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;
import com.norlelin.paladin.coinafrique.utils.PrefsUtils;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import static com.norlelin.paladin.coinafrique.utils.LogUtils.LOGE;
import static com.norlelin.paladin.coinafrique.utils.LogUtils.makeLogTag;
import static org.koin.java.KoinJavaComponent.get;

/**
 * As per {@link okhttp3.Authenticator#authenticate},
 * If not null, the OkHttp runs the new request to automatically retry.
 */
public class TokenAuthenticator implements Authenticator {

    private static final String TAG = makeLogTag(TokenAuthenticator.class);

    private Context appContext;
    private IAccountUtils accountUtils;
    /**
     * When false, a failed re-login on a GET to auth/user or analytics/user gives up without a
     * broadcast. The attempt cap and the expired-Google branch also broadcast only when this is
     * true.
     */
    private boolean mShouldBroadcast = false;
    /**
     * Static, so it is shared by every instance; it holds the provider whose re-login failed most
     * recently and is only read for logging at the attempt cap.
     */
    private static String authProvider = null;

    /**
     * Action of the failure broadcast; receivers filter on it and read the provider name from
     * EXTRA_AUTH_PROVIDER.
     */
    public static final String EMAIL_AUTH_BROADCAST_ACTION =
            "com.norlelin.paladin.coinafrique.service.TokenAuthenticator.provider.auth";
    public static final String EXTRA_AUTH_PROVIDER =
            "com.norlelin.paladin.coinafrique.service.TokenAuthenticator.auth.provider";

    /**
     * The account helper is resolved from Koin here, so Koin must already be started when an
     * instance is created.
     */
    public TokenAuthenticator(Context context, boolean shouldBroadcast){
        appContext = context;
        accountUtils = get(IAccountUtils.class);
        mShouldBroadcast = shouldBroadcast;
    }

    /** Get the number of prior attempts */
    private static int responseCount(Response response) {
        // Counts this response plus each priorResponse behind it. For example, an original 401
        // followed by one retried 401 gives 2.
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }

    private void setAuthBroadcast(String authProvider){
        Intent broadcastAuthProvider = new Intent(
                EMAIL_AUTH_BROADCAST_ACTION);
        broadcastAuthProvider.putExtra(EXTRA_AUTH_PROVIDER, authProvider);
        // Sent through the context given to the constructor as an implicit broadcast, with no
        // target component.
        appContext.sendBroadcast(broadcastAuthProvider);
    }

    /**
     * OkHttp calls this synchronously on its own request thread, so the sign-in calls below use
     * blocking execute().
     */
    @Override
    public Request authenticate(Route route, Response response) throws IOException {

        // If we already failed with these credentials, don't retry.
        if (TokenAuthenticator.responseCount(response) >= 5) {
            // The cap is reached once the chain holds 5 responses, that is, the original plus four
            // retries. A broadcast is then sent only if a provider is stored, the last code was
            // 401 and broadcasting is enabled.
            LOGE(TAG, "both the original call and the call with refreshed token failed, don't try again");
            LOGE(TAG, "Auth provider: " + authProvider);

            if(!TextUtils.isEmpty(accountUtils.getAuthenticationProvider())){
                /* priorResponse shows that we have tried to get a valid response
                 * via refreshed tokens and it still failed*/
                if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED && mShouldBroadcast){
                    setAuthBroadcast(accountUtils.getAuthenticationProvider());
                }
            }
           return null;
        }
        // This is a synchronous call
        LOGE(TAG, "Request url: " + response.request().url().toString());
        // A one-element holder for the refreshed token. It stays null unless a provider sign-in
        // returns 200, and that null is what makes the final check refuse to retry.
        final String fToken[] = new String[1];
        fToken[0] = null;

        // Only 401 is handled; any other code goes straight to the final return null.
        if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED){

            // A 401 on logout is not re-authenticated. The logout status is set to 0 and the
            // request is abandoned.
            if(response.request().url().toString().contains("auth/logout/")){
                LOGE(TAG, "Attempt to logout failed...");
                accountUtils.setLogOutStatus(0);
                return null;
            }

            LOGE(TAG, "Retry count: " + responseCount(response));
            LOGE(TAG, "JWT expired\nRetry request");

            LOGE(TAG, "Auth provider: " + accountUtils.getAuthenticationProvider());
            LOGE(TAG, "Social token present: " + !TextUtils.isEmpty(accountUtils.getSocialToken()));

            // With no stored provider, the token stays null and the request is not retried.
            if(!TextUtils.isEmpty(accountUtils.getAuthenticationProvider())) {
                LOGE(TAG, "There's an auth provider\n");
                // One payload is shared by the username, facebook and google branches; each fills
                // only the fields its endpoint uses.
                APISignUpPayload signUpPayload = new APISignUpPayload();

                // Points the V2 factory at a fixed base URL before building the service used by
                // the username, facebook and google branches; the phone branch uses its own
                // Infobip service.
                CoinAfriqueAPIServiceV2.Factory.changeApiBaseUrl("https://api.marketplace.example/v1/");

                CoinAfriqueAPIServiceV2 mApiService = CoinAfriqueAPIServiceV2.Factory.setService();
                String authType = accountUtils.getAuthenticationProvider();
                // A provider string that matches no case leaves the token null, so the request is
                // not retried and no broadcast is sent.
                switch (authType) {

                    case "phone":{
                        LOGE(TAG, "Phone auth");
                        InfobipAPIService service = CoinAfriqueAPIServiceV2.Factory.createInfobipServices(accountUtils);
                        String password = accountUtils.getAccountPassword();
                        // With no stored password, phone re-login is abandoned without a
                        // broadcast.
                        if (TextUtils.isEmpty(password)) {
                            LOGE(TAG, "No password");
                            return null;
                        }

                        retrofit2.Response<InfoBipSigninResponse> signinResponse = service.silentSignin(new InfoBipSigninRequest(accountUtils.getPhone(), accountUtils.getAccountPassword())).execute();
                        if (signinResponse.code() == HttpURLConnection.HTTP_OK && signinResponse.body() != null) {
                            // The Infobip sign-in body is converted to the common sign-up
                            // response, so the rest of the success path matches the other
                            // providers.
                            APISignUpResponse rrr = InfoBipRepoKt.toUser(signinResponse.body());
                            // Success path, repeated in every branch: build the user from the
                            // response, persist it to the repository and prefs, log the login
                            // channel, keep the token and set the account status to 1.
                            User user = accountUtils.setUser(rrr);
                            get(UsersRepositoryInt.class).updateAllUserInformation(user);
                            accountUtils.setUserAccountPrefs(user);
                            FirebaseAnalyticsTracker.getInstance().logLogin(ChannelAuthentication.PHONE);
                            fToken[0] = rrr.getToken();
                            accountUtils.setAccountStatus(1);
                        } else {
                            // For background GETs of the user or analytics profile with
                            // broadcasting off, failure is silent.
                            if (response.request().url().toString().contains("auth/user") && response.request().method().contains("GET") && !mShouldBroadcast) {
                                return null;
                            }

                            if (response.request().url().toString().contains("analytics/user") && response.request().method().contains("GET") && !mShouldBroadcast) {
                                return null;
                            }

                            // Broadcast that user authentication failed
                            authProvider = "phone";
                            // Otherwise the failure is recorded and broadcast. The token stays
                            // null, so the final check returns null.
                            setAuthBroadcast("phone");
                        }
                    }break;
                    case "username":
                        LOGE(TAG, "Email/Password auth");
                        signUpPayload.email = accountUtils.getAccountName();
                        signUpPayload.password = accountUtils.getAccountPassword();
                        retrofit2.Response<APISignUpResponse> silentSigninResponse = mApiService.signInV2(signUpPayload).execute();
                        // Only status 200 counts as success; any other code, including other 2xx
                        // codes, takes the failure path.
                        if(silentSigninResponse != null){
                            if(silentSigninResponse.code() == HttpURLConnection.HTTP_OK) {
                                User user = accountUtils.setUser(silentSigninResponse.body());
                                get(UsersRepositoryInt.class).updateAllUserInformation(user);
                                accountUtils.setUserAccountPrefs(user);
                                FirebaseAnalyticsTracker.getInstance().logLogin(ChannelAuthentication.MAIL);
                                fToken[0] = silentSigninResponse.body().getToken();
                                accountUtils.setAccountStatus(1);
                            }else{
                                // Same silent-abort rule as the phone branch.
                                if(response.request().url().toString().contains("auth/user") && response.request().method().contains("GET") && !mShouldBroadcast){
                                    LOGE(TAG, "abort user refresh");
                                    return null;
                                }
                                if(response.request().url().toString().contains("analytics/user") && response.request().method().contains("GET") && !mShouldBroadcast){
                                    LOGE(TAG, "abort user refresh");
                                    return null;
                                }

                                LOGE(TAG, "Unsuccessful login");
                                LOGE(TAG, "Mail Password Response code: " + silentSigninResponse.code());
                                LOGE(TAG, "Request url after signUp fail: " + response.request().url().toString());

                                authProvider = "username";
                                setAuthBroadcast("username");
                            }
                        }
                        break;
                    case "facebook":

                        // Re-login needs an unexpired Facebook session and a stored social token.
                        // Otherwise the failure is broadcast at once, whatever mShouldBroadcast
                        // says.
                        if(!accountUtils.isFacebookSessionExpired() && !TextUtils.isEmpty(accountUtils.getSocialToken())){

                            signUpPayload.access_token = accountUtils.getSocialToken();
                            // Country code and device id are added only when present; the account
                            // name is always sent.
                            Country country = (Country) accountUtils.getUserCountry();
                            if(country != null){
                                signUpPayload.country = country.getCode();
                            }
                            signUpPayload.name = accountUtils.getFacebookAccountName();
                            if(!TextUtils.isEmpty(PrefsUtils.getDeviceId())){
                                signUpPayload.device_id = PrefsUtils.getDeviceId();
                            }

                            retrofit2.Response<APISignUpResponse> socialResponse = mApiService.authFacebook(signUpPayload).execute();
                            if(socialResponse != null){
                                if(socialResponse.code() == HttpURLConnection.HTTP_OK) {
                                    LOGE(TAG,"Success facebook login");
                                    User user = accountUtils.setUser(socialResponse.body());
                                    get(UsersRepositoryInt.class).updateAllUserInformation(user);
                                    accountUtils.setUserAccountPrefs(user);
                                    FirebaseAnalyticsTracker.getInstance().logLogin(ChannelAuthentication.FACEBOOK);
                                    fToken[0] = socialResponse.body().getToken();
                                    accountUtils.setAccountStatus(1);
                                }else{
                                    // Same silent-abort rule as the phone branch.
                                    if(response.request().url().toString().contains("auth/user") && response.request().method().contains("GET") && !mShouldBroadcast){
                                        LOGE(TAG, "abort user refresh");
                                        return null;
                                    }

                                    if(response.request().url().toString().contains("analytics/user") && response.request().method().contains("GET") && !mShouldBroadcast){
                                        return null;
                                    }

                                    LOGE(TAG, "Facebook error Response code: " + socialResponse.code());
                                    authProvider = "facebook";
                                    setAuthBroadcast("facebook");
                                }
                            }
                        }else {
                            /* Facebook session expired or no access token */
                            authProvider = "facebook";
                            setAuthBroadcast("facebook");
                        }

                        break;

                    case "google":{
                        LOGE(TAG, "Google auth");
                        // Unlike Facebook, an expired or missing Google token leads to a broadcast
                        // only when broadcasting is enabled.
                        if(!TextUtils.isEmpty(accountUtils.getSocialToken()) && !accountUtils.isGoogleSessionExpired(accountUtils.getSocialToken())){
                            // Token is not null and not expired
                            LOGE(TAG, "Id Token not expired ");

                            signUpPayload.id_token = accountUtils.getSocialToken();
                            Country country = (Country) accountUtils.getUserCountry();
                            if(country != null){
                                signUpPayload.country = country.getCode();
                            }
                            // The account name and device id are set only when they are non-empty.
                            if(!TextUtils.isEmpty(accountUtils.getGoogleAccountName())){
                                signUpPayload.name = accountUtils.getGoogleAccountName();
                            }
                            if(!TextUtils.isEmpty(PrefsUtils.getDeviceId())){
                                signUpPayload.device_id = PrefsUtils.getDeviceId();
                            }

                            retrofit2.Response<APISignUpResponse> idTokenResponse = mApiService.authGoogle(signUpPayload).execute();
                            if(idTokenResponse != null){
                                if(idTokenResponse.code() == HttpURLConnection.HTTP_OK) {
                                    LOGE(TAG,"Successful google login");
                                    User user = accountUtils.setUser(idTokenResponse.body());
                                    get(UsersRepositoryInt.class).updateAllUserInformation(user);
                                    accountUtils.setUserAccountPrefs(user);
                                    FirebaseAnalyticsTracker.getInstance().logLogin(ChannelAuthentication.GOOGLE);
                                    fToken[0] = idTokenResponse.body().getToken();
                                    accountUtils.setAccountStatus(1);

                                }else{
                                    // Same silent-abort rule as the phone branch.
                                    if(response.request().url().toString().contains("auth/user") && response.request().method().contains("GET") && !mShouldBroadcast){
                                        LOGE(TAG, "abort refresh user");
                                        return null;
                                    }

                                    if(response.request().url().toString().contains("analytics/user") && response.request().method().contains("GET") && !mShouldBroadcast){
                                        return null;
                                    }

                                    LOGE(TAG, "Google Auth Error Response code: " + idTokenResponse.code());
                                    authProvider = "google";
                                    setAuthBroadcast("google");
                                }
                            }
                        }
                        /* Session expired or no Id Token */
                        else {
                            LOGE(TAG, "Session expired or No Id Token");

                            // With broadcasting enabled, the client is asked to re-authenticate
                            // with Google.
                            if(mShouldBroadcast){
                                /* Let client retry to authenticate with provider */
                                authProvider = "google";
                                setAuthBroadcast("google");
                            }else{
                                // With broadcasting off, a GET of auth/user starts
                                // SilentLoginIntentService in the background instead. The current
                                // request is still not retried, and every other request is simply
                                // dropped.
                                if(response.request().url().toString().contains("auth/user") && response.request().method().contains("GET")){
                                    LOGE(TAG, "silent login");
                                    // Call SilentLogin service
                                    SilentLoginIntentService.startSilentLogin(CoinAfriqueApplication.instance.getContext(),
                                            accountUtils.getAuthenticationProvider(), false, true);
                                    return null;
                                } else {
                                    return null;
                                }
                            }
                        }

                    }
                }
            }
            LOGE(TAG, "Auth token present: " + !TextUtils.isEmpty(fToken[0]));
            // Reached after any branch that neither returned nor stored a token; only a non-empty
            // token leads to a retry.
            if(!TextUtils.isEmpty(fToken[0])) {
                // Set auth token in header and retry
                LOGE(TAG, "Token is non-null");
                LOGE(TAG, "Request url: " + response.request().url().toString());
                // Copies the original request and sets its Authorization header to a bearer value
                // built from the new token, replacing any earlier value. If the retry gets another
                // 401, this method runs again with a longer prior-response chain.
                return response.request().newBuilder()
                        .header("Authorization", HttpRequestUtils.buildBearerHeader(fToken[0]))
                        .build();
            }
            // Explicitly do not retry -- need additional information
            else {
                /* No current authentication provider or invalid credentials */
                LOGE(TAG, "No token retrieved");
                return null;
            }
        }
        // If we already failed with these credentials, don't retry.
        LOGE(TAG, "If we already failed with these credentials, don't retry.");
        // Reached for every non-401 response.
        return null;
    }
}
