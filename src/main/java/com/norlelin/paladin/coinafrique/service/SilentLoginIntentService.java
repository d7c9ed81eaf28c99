/*
 * Restores or closes a user's social sign-in in the background as queued JobIntentService work.
 * startSilentLogin enqueues an intent that carries a provider name, a close-session flag and an
 * app-launch flag. onHandleWork copies the flags into fields and branches on the provider. For
 * "google" it either signs the Google client out, or tries a silent sign-in and posts the
 * resulting ID token to the backend, whose reply becomes the stored user, prefs, social token and
 * provider. For "facebook" only closing does anything. onCreate must run first because it builds
 * the Google client, the network checker and the API service that every path uses.
 */
package com.norlelin.paladin.coinafrique.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.ads.AdsActivity;
import com.norlelin.paladin.coinafrique.analytics.ChannelAuthentication;
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker;
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload;
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpResponse;
import com.norlelin.paladin.coinafrique.data.entity.User;
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;
import com.norlelin.paladin.coinafrique.utils.INetworkUtils;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.norlelin.paladin.coinafrique.utils.NetworkUtilsCallback;
import com.norlelin.paladin.coinafrique.utils.PrefsUtils;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SilentLoginIntentService extends JobIntentService {

    /**
     * This job ID is 2019 and the logout service uses 2020, so the two services keep separate IDs.
     */
    private final static int JOB_ID = 2019;

    public static final String TAG = LogUtils.makeLogTag(SilentLoginIntentService.class);

    private INetworkUtils mNetworkUtils;
    private IAccountUtils accountUtils;
    private static final String ACTION_AUTH = "com.norlelin.paladin.coinafrique.service.auth";
    public static final String ACTION_CLOSE_IDP_SESSION = "com.norlelin.paladin.coinafrique.service.silent.resume.home.screen";
    public static final String ACTION_COMPLETE_SILENT_LOGIN = "com.norlelin.paladin.coinafrique.service.google.auth";
    public static final String ACTION_LOGOUT = "com.norlelin.paladin.coinafrique.service.silent.logout";
    public static final String EMAIL_LOGIN_FAILURE_BROADCAST_ACTION = "com.norlelin.paladin.coinafrique.service.silent.login.renew.failure";
    public static final String EMAIL_LOGIN_SUCCESS_BROADCAST_ACTION = "com.norlelin.paladin.coinafrique.service.silent.login.renew.success";
    public static final String EXTRA_AUTHENTICATED_USER = "com.norlelin.paladin.coinafrique.service.silent.authenticated.user";
    public static final String EXTRA_IDP_SESSION_STATUS = "com.norlelin.paladin.coinafrique.service.logout.google.status";



    private static final String EXTRA_AUTH_PROVIDER = "com.norlelin.paladin.coinafrique.service.silent.auth.provider";
    private static final String EXTRA_CLOSE_SESSION = "com.norlelin.paladin.coinafrique.service.logout";
    private static final String EXTRA_IS_APP_LAUNCH = "com.norlelin.paladin.coinafrique.service.is.app.launch";
    private static final String EXTRA_SOCIAL_TOKEN ="com.norlelin.paladin.coinafrique.service.social.token";

    public static final String ACTION_SILENT_LOGIN = "com.norlelin.paladin.coinafrique.service.silent.login";

    /**
     * Overwritten by each handled intent and read later from asynchronous callbacks, so it
     * reflects the most recent intent.
     */
    private boolean isClosingSession;
    private boolean mIsAppLaunch;

    private GoogleSignInClient mGoogleSignInClient;
    private CoinAfriqueAPIServiceV2 mService;


    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void startSilentLogin(Context context,String authProvider,boolean closeSession,boolean isAppLaunch){
        Intent intent = new Intent(context, SilentLoginIntentService.class);
        intent.setAction(ACTION_SILENT_LOGIN);
        intent.putExtra(EXTRA_AUTH_PROVIDER,authProvider);
        intent.putExtra(EXTRA_CLOSE_SESSION,closeSession);
        intent.putExtra(EXTRA_IS_APP_LAUNCH,isAppLaunch);
        JobIntentService.enqueueWork(context, SilentLoginIntentService.class, JOB_ID, intent);
    }


    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        /**
         * dispatch task based on the intent action
         */
        if (ACTION_SILENT_LOGIN.equalsIgnoreCase(intent.getAction())){
            /** get the silent auth provider: google or facebook
             */
            String authProvider=intent.getStringExtra(EXTRA_AUTH_PROVIDER);
            // When an extra is absent, both flags default to false, which gives a sign-in attempt
            // that is not treated as an app launch.
            isClosingSession = intent.getBooleanExtra(EXTRA_CLOSE_SESSION,false);
            mIsAppLaunch=intent.getBooleanExtra(EXTRA_IS_APP_LAUNCH,false);
            // The provider is matched by exact, case-sensitive string, and any other value falls
            // through without doing anything.
            switch (authProvider){

                case "google":if (isClosingSession){
                    // close google idp session
                    LogUtils.LOGE(TAG,"Close google session");
                    googleSignOut();
                }else {
                    LogUtils.LOGE(TAG,"Attempt to login silently");
                    // attempt to login silently
                    mGoogleSignInClient.silentSignIn().addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
                        @Override
                        public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                            // A successful task yields the account to register with the backend. A
                            // failed one signs the Google client out so the stored provider and
                            // token are cleared.
                            if (task.isSuccessful()){
                               LogUtils.LOGE(TAG,"Silent sign in successful");
                               onClientConnected(task.getResult());
                            }else {
                                LogUtils.LOGE(TAG,"Silent sign in failed");
                                // no google account found/valid
                                // close provider session(idp)
                                googleSignOut();
                            }
                        }
                    });
                }
                    break;
                // When not closing, the Facebook branch does nothing. Unlike the Google branch, it
                // clears the provider right away instead of waiting for a sign-out result.
                case "facebook":if (isClosingSession){
                    accountUtils.setAuthenticationProvider(null);
                    facebookSignOut();
                }
                    break;
            }
        }



    }

    /**
     * The repository field is final, so it is resolved from Koin here, when the instance is
     * created and before onCreate runs.
     */
    public SilentLoginIntentService() {
        this.usersRepository = KoinJavaComponent.get(UsersRepositoryInt.class);
    }

    private final UsersRepositoryInt usersRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        accountUtils = KoinJavaComponent.get(IAccountUtils.class);
        mNetworkUtils= new NetworkUtilsCallback(this);
        mService=CoinAfriqueApplication.instance.getApiService();
        // google play services method
        initGooglePlayServices();


    }

    @Override
    public void onDestroy() {
        LogUtils.LOGD(TAG, "Terminating service.");
        super.onDestroy();
    }


    /**GOOGLE PLAY SERVICES **/

    private void initGooglePlayServices(){
        // The ID token is requested with the server client ID from resources; completeAuthSignIn
        // sends that token to the backend, so both must match.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(getString(R.string.server_client_id))
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);
    }

    private void googleSignOut(){
        /* Sign out google user*/
        mGoogleSignInClient.signOut().addOnCompleteListener(task -> {
            // Stored values are cleared only when sign-out succeeds, so a failed sign-out leaves
            // the provider and token in place.
            if (task.isSuccessful()){
                // clear user data when user has been signed out
                accountUtils.setAuthenticationProvider(null);
                accountUtils.setSocialToken(null);
            }
        });
    }

    private void onClientConnected(GoogleSignInAccount signInAccount) {
        if (signInAccount != null) {
            LogUtils.LOGE(TAG, "Google account found");
            completeAuthSignIn(signInAccount.getIdToken());
        } else {
           // With no account, nothing further happens either way, and the message is only logged
           // outside an app launch.
           if (!mIsAppLaunch){
               LogUtils.LOGE(TAG,"No google account found\nDisplaying google auth UI");
           }
        }
    }

    private void completeAuthSignIn(final String idToken) {
        // When offline, the attempt is only logged and the stored account state stays unchanged.
        if (mNetworkUtils.checkConnectivity()) {
            APISignUpPayload mSignUpPayload = new APISignUpPayload();
            // The device ID is attached only when it is non-empty; otherwise the payload field
            // keeps its default.
            if (!TextUtils.isEmpty(PrefsUtils.getDeviceId())) {
                mSignUpPayload.device_id = PrefsUtils.getDeviceId();
            }
            mSignUpPayload.id_token = idToken;
            // change base url
            CoinAfriqueAPIServiceV2.Factory.changeApiBaseUrl("https://api.classifieds.example/v1/");
            // The service is rebuilt after the base URL changes, and the new instance replaces the
            // one taken in onCreate for this call and any later ones.
            mService=CoinAfriqueAPIServiceV2.Factory.setService();
            mService.authGoogle(mSignUpPayload).enqueue(new Callback<APISignUpResponse>() {
                @Override
                public void onResponse(Call<APISignUpResponse> call, Response<APISignUpResponse> response) {
                    // Requires both a successful response and a code of exactly 200, so any other
                    // 2xx reply is ignored without a log.
                    if (response.isSuccessful() && response.code() == 200) {

                        /* Invalidate auth token */
                        accountUtils.invalidateAuthToken();
                        // The old auth token is invalidated first. The response body is then
                        // turned into a User, which is saved to the repository and to the account
                        // prefs in the lines that follow.
                        User nUser = accountUtils.setUser(response.body());
                        usersRepository.updateAllUserInformation(nUser);

                        // set user social token
                        accountUtils.setSocialToken(idToken);

                        // set user account prefs
                        accountUtils.setUserAccountPrefs(nUser);

                        // set authentication provider
                        accountUtils.setAuthenticationProvider("google");

                        // is connected with social
                        accountUtils.setIsConnectedWithSocial(true);

                        // firebase analytics log
                        FirebaseAnalyticsTracker.getInstance().logLogin(ChannelAuthentication.GOOGLE);



                    }
                }

                // A transport failure is only logged, and no stored state is touched.
                @Override
                public void onFailure(Call<APISignUpResponse> call, Throwable t) {
                    LogUtils.LOGE(TAG, "Request Failure!");
                }
            });


        } else {
            LogUtils.LOGE(TAG, "Device offline");
        }
    }

   /**
    * Broadcasts the given action with the profile menu's index under "EXTRA_TAB", so receivers can
    * tell which tab to open.
    */
   private void setBroadcastIntent(String action){
        /** send a broadcast intent */
        Intent broadcastIntent = new Intent(action);
        broadcastIntent.putExtra("EXTRA_TAB", AdsActivity.MENU.PROFILE.getIndex());
        sendBroadcast(broadcastIntent);
    }

    /**
     * Only the social token is cleared here; the Facebook branch clears the provider before
     * calling this.
     */
    private void facebookSignOut(){
        LoginManager.getInstance().logOut();
        accountUtils.setSocialToken(null);
    }



    /** END GOOGLE PLAY SERVICES**/
}
