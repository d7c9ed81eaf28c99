/*
 * Runs a background logout of the current user as queued JobIntentService work. startSilentLogOut
 * tags an intent with the logout action and enqueues it under a fixed job ID. onCreate resolves
 * the account utilities from Koin and builds the network checker that onHandleWork later reads.
 * Work goes ahead only when the action matches and the device is online; the users repository then
 * logs the user out. On success the stored logout status is set to 1 and the provider and social
 * token are cleared, while a failure is only logged.
 */
package com.norlelin.paladin.coinafrique.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;
import com.norlelin.paladin.coinafrique.utils.INetworkUtils;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.norlelin.paladin.coinafrique.utils.NetworkUtilsCallback;

import org.koin.java.KoinJavaComponent;

public class SilentLogOutIntentService extends JobIntentService {

    public static final String ACTION_SILENT_LOG_OUT="com.norlelin.paladin.coinafrique.service.silent.logout";

    /**
     * JobIntentService expects every enqueue of this class to use the same job ID, so this
     * constant is shared by all logout work.
     */
    public final static int JOB_ID = 2020;
    public static final String TAG = LogUtils.makeLogTag(SilentLogOutIntentService.class);

    private INetworkUtils mNetworkUtils;
    private IAccountUtils accountUtils;

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void startSilentLogOut(Context context) {
        LogUtils.LOGE(TAG,"Starting the service");
        Intent intent = new Intent(context, SilentLogOutIntentService.class);
        intent.setAction(ACTION_SILENT_LOG_OUT);
        JobIntentService.enqueueWork(context, SilentLogOutIntentService.class, JOB_ID, intent);
    }



    @Override
    protected void onHandleWork(@NonNull Intent handleIntent) {
        if (handleIntent!=null){
            // Both conditions must hold, so work that arrives offline or with another action only
            // reaches the log below and is not retried.
            if (ACTION_SILENT_LOG_OUT.equals(handleIntent.getAction()) && mNetworkUtils.checkConnectivity()){
                KoinJavaComponent.get(UsersRepositoryInt.class).logOutUser(new UsersRepositoryInt.LogOutCallback() {
                    @Override
                    public void onLogOutFailure() {
                        LogUtils.LOGE(TAG, "Log out failed again");
                    }

                    @Override
                    public void onUserLoggedOut() {
                        LogUtils.LOGE(TAG, "Finally logged_out");
                        // The account state is changed only inside the success callback, so a
                        // failed logout leaves the provider and social token as they were.
                        accountUtils.setLogOutStatus(1);
                        accountUtils.setAuthenticationProvider(null);
                        accountUtils.setSocialToken(null);
                    }
                });
            }else {
                LogUtils.LOGE(TAG, "No internet or no action provided");
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before onHandleWork, which guarantees both fields are set when work is
        // handled.
        accountUtils = KoinJavaComponent.get(IAccountUtils.class);
        mNetworkUtils= new NetworkUtilsCallback(this);

    }

    @Override
    public void onDestroy() {
        LogUtils.LOGD(TAG, "Terminating service.");
        super.onDestroy();
    }
}
