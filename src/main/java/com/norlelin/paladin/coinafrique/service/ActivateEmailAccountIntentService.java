/*
 * Activates the user's email account in the background. A caller starts the service with a token,
 * and onHandleIntent asks the user repository to validate the current user's account. Each of the
 * four callback outcomes broadcasts a true or false status and posts a matching notification. The
 * failure, missing-user and network-error notifications carry a pending intent that restarts this
 * service with the same token and the notification's id, so a tap retries and, when online,
 * cancels the tapped notification. The success notification opens the ads screen on the profile
 * tab.
 */
package com.norlelin.paladin.coinafrique.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.ads.AdsActivity;
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt;
import com.norlelin.paladin.coinafrique.utils.INetworkUtils;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.norlelin.paladin.coinafrique.utils.NetworkUtilsCallback;

import org.koin.java.KoinJavaComponent;

public class ActivateEmailAccountIntentService extends IntentService {

    public static final String TAG = LogUtils.makeLogTag(ActivateEmailAccountIntentService.class);

    /**
     * onHandleIntent handles only intents carrying this action.
     */
    private static final String ACTION_ACTIVATE_ACCOUNT = "com.norlelin.paladin.coinafrique.service.activate_account";

    /**
     * True on intents built for the retry notifications and false on the first start.
     */
    private static final String EXTRA_SHOULD_RETRY = "com.norlelin.paladin.coinafrique.service.extra_activation_retried";

    /**
     * Id of the notification whose retry started the service, or -1 on the first start.
     */
    private static final String EXTRA_ACCOUNT_ACTIVATION_NOTIFICATION_ID = "com.norlelin.paladin.coinafrique.service.extra_activation_notification_id";

    /**
     * Outcome codes passed to setNotification; each is added to NOTIFICATION_ID to form a
     * notification id.
     */
    public static final int ACTIVATION_SUCCESS = 101;

    public static final int ACTIVATION_FAILURE = 102;

    public static final int ACTIVATION_NETWORK_ERROR = 103;

    public static final int NO_USER_FOUND = 104;

    /**
     * Base id: codes 101 to 104 give notification ids 402 to 405. Each outcome therefore has its
     * own id, and a new notification for the same outcome replaces the previous one.
     */
    public static final int NOTIFICATION_ID = 301;

    /**
     * Sent after every activation attempt, with a boolean extra under ACTIVATION_STATUS that is
     * true only on success.
     */
    public static final String ACTIVATION_STATUS_BROADCAST_ACTION = "com.norlelin.paladin.coinafrique.service.account_activation_status_br";

    public static final String ACTIVATION_STATUS = "com.norlelin.paladin.coinafrique.service.account_activation_status_value";

    public static final String EXTRA_ACTIVATION_TOKEN = "ACTIVATION_TOKEN";

    public static final String EXTRA_USER_ID = "USER_ID";

    private String userId;

    /**
     * Token of the intent being handled; the failure callbacks put it into their retry intents.
     */
    private String activationToken;

    private NotificationManager notificationManager;

    private INetworkUtils networkUtils;


    /**
     * IntentService handles queued intents one at a time on a worker thread named with this
     * string.
     */
    public ActivateEmailAccountIntentService() {
        super("ActivateEmailAccountIntentService");
    }

    /**
     * retryToken is null on success, where no retry intent is built.
     */
    private void buildEmailAccountActivationNotification(int notificationCode, String retryToken) {
        setNotification(notificationCode, retryToken);
    }

    /**
     * The same intent shape serves the first start and retries. shouldRetry and notificationId
     * tell onHandleIntent whether a notification should be cancelled.
     */
    private static Intent buildActivationIntent(Context context, boolean shouldRetry, int notificationId, String activationToken) {

        Intent intent = new Intent(context, ActivateEmailAccountIntentService.class);
        intent.setAction(ACTION_ACTIVATE_ACCOUNT);
        intent.putExtra(EXTRA_SHOULD_RETRY, shouldRetry);
        intent.putExtra(EXTRA_ACTIVATION_TOKEN, activationToken);
        intent.putExtra(EXTRA_ACCOUNT_ACTIVATION_NOTIFICATION_ID, notificationId);
        return intent;
    }

    private void setNotification(int notificationCode, String retryToken) {
        // For example, ACTIVATION_FAILURE (102) gives notification id 403.
        int notificationId = notificationCode + NOTIFICATION_ID;
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "activation_compte_coinafrique");

        // The vibration array alternates off and on durations in milliseconds, starting with a 100
        // ms delay. Auto-cancel removes the notification once it is tapped.
        notificationBuilder.setSmallIcon(R.drawable.finished_notification_asset)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                .setStyle(new NotificationCompat.BigTextStyle())
                .setAutoCancel(true);

        PendingIntent pendingIntent;

        // Success replaces any existing pending intent, while retries update the extras of a
        // matching one so it carries the latest token.
        int defaultPendingIntentFlags = PendingIntent.FLAG_CANCEL_CURRENT;
        int retryPendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;

        // From Android 12 a PendingIntent must declare its mutability, so FLAG_MUTABLE is added on
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            defaultPendingIntentFlags |= PendingIntent.FLAG_MUTABLE;
            retryPendingIntentFlags |= PendingIntent.FLAG_MUTABLE;
        }

        switch (notificationCode) {
            case ACTIVATION_SUCCESS:
                notificationBuilder.setContentTitle(CoinAfriqueApplication.instance.getContext().getString(R.string.email_account_activation_success));
                notificationBuilder.setContentText(CoinAfriqueApplication.instance.getContext().getString(R.string.email_account_validated));

                Intent homeIntent = new Intent(this, AdsActivity.class);
                homeIntent.putExtra("EXTRA_TAB", AdsActivity.MENU.PROFILE.getIndex());
                homeIntent.putExtra("EXTRA_RESET_PROFILE_TAB", true);
                homeIntent.putExtra("EXTRA_NOTIFICATION_ID_TO_CANCEL", notificationId);
                // Opens the ads screen on the profile tab with a reset flag, and passes the
                // notification id under EXTRA_NOTIFICATION_ID_TO_CANCEL.
                pendingIntent = PendingIntent.getActivity(this, 1, homeIntent, defaultPendingIntentFlags);
                notificationBuilder.setContentIntent(pendingIntent);
                notificationBuilder.addAction(R.drawable.ic_action_flag, CoinAfriqueApplication.instance.getContext().getString(R.string.notification_action_view_profile), pendingIntent);
                break;
            // A failed activation and a missing user share the same text and retry action, but
            // they get different notification ids, 403 and 405.
            case ACTIVATION_FAILURE:
            case NO_USER_FOUND:
                notificationBuilder.setContentTitle(CoinAfriqueApplication.instance.getContext().getString(R.string.email_account_activation_failure));
                notificationBuilder.setContentText(CoinAfriqueApplication.instance.getContext().getString(R.string.email_account_not_validated_retry));
                Intent activationServiceIntent = buildActivationIntent(this, true, notificationId, retryToken);
                activationServiceIntent.putExtra("EXTRA_NOTIFICATION_ID_TO_CANCEL", notificationId);
                // Using the notification id as the request code keeps the failure, missing-user
                // and network-error retry intents apart.
                pendingIntent = PendingIntent.getService(this, notificationId, activationServiceIntent, retryPendingIntentFlags);
                notificationBuilder.setContentIntent(pendingIntent);
                notificationBuilder.addAction(R.drawable.ic_action_flag, CoinAfriqueApplication.instance.getContext().getString(R.string.notification_action_retry), pendingIntent);
                break;
            // Uses the same retry wiring as the failure case, with network-error text and
            // notification id 404.
            case ACTIVATION_NETWORK_ERROR:
                notificationBuilder.setContentTitle(CoinAfriqueApplication.instance.getContext().getString(R.string.email_account_activation_network_error));
                notificationBuilder.setContentText(CoinAfriqueApplication.instance.getContext().getString(R.string.email_account_activation_retry));
                activationServiceIntent = buildActivationIntent(this, true, notificationId, retryToken);
                activationServiceIntent.putExtra("EXTRA_NOTIFICATION_ID_TO_CANCEL", notificationId);
                pendingIntent = PendingIntent.getService(this, notificationId, activationServiceIntent, retryPendingIntentFlags);
                notificationBuilder.setContentIntent(pendingIntent);
                notificationBuilder.addAction(R.drawable.ic_action_flag, CoinAfriqueApplication.instance.getContext().getString(R.string.notification_action_retry), pendingIntent);
                break;
        }

        // From Android 8 a notification is posted only to an existing channel, so the channel is
        // registered before notify; registering the same id again is accepted.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "activation_compte_coinafrique",
                    "email_account_activation",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Nothing is posted if the notification service was not obtained in onCreate.
        if (notificationManager != null) {
            Notification pushNotification = notificationBuilder.build();
            pushNotification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }

    //launcher du service
    public static void startEmailAccountActivation(Context context, String activationToken) {
        LogUtils.LOGD(TAG, "Starting service");
        context.startService(buildActivationIntent(context, false, -1, activationToken));
    }


    @Override
    public void onCreate() {
        super.onCreate();
        this.notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Used to check connectivity before a tapped retry notification is cancelled.
        this.networkUtils = new NetworkUtilsCallback(this);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Null intents and intents with other actions are ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_ACTIVATE_ACCOUNT.equals(action)) {
                LogUtils.LOGD(TAG, "Starting activating email action");

                //Récupèrer le token
                activationToken = intent.getStringExtra(EXTRA_ACTIVATION_TOKEN);

                boolean shouldRetry = intent.getBooleanExtra(EXTRA_SHOULD_RETRY, false);

                int notificationId = intent.getIntExtra(EXTRA_ACCOUNT_ACTIVATION_NOTIFICATION_ID, -1);

                // The tapped notification is removed only when the device is online; offline it
                // stays, so the user can retry from it again.
                if ((shouldRetry && notificationManager != null && notificationId != -1) && networkUtils.checkConnectivity()) {
                    LogUtils.LOGD(TAG, "Remove notification after action click");
                    notificationManager.cancel(notificationId);
                }

                LogUtils.LOGD(TAG, "Activation token received");
                //Mettre en place la communication du resultat de l'activation
                UsersRepositoryInt repositoryInt = KoinJavaComponent.get(UsersRepositoryInt.class);
                // The user id comes from the application's account helper, not from the intent.
                // Each callback first broadcasts the outcome and then posts the matching
                // notification, passing the token for a retry in every case except success.
                repositoryInt.validateUserAccount(CoinAfriqueApplication.instance.getMAccountUtils().getUserId(), activationToken, new UsersRepositoryInt.EmailAccountActivationCallback() {
                    @Override
                    public void onActivationFailure() {

                        Intent broadcastIntent = new Intent(ACTIVATION_STATUS_BROADCAST_ACTION);
                        broadcastIntent.putExtra(ACTIVATION_STATUS, false);
                        sendBroadcast(broadcastIntent);
                        buildEmailAccountActivationNotification(ACTIVATION_FAILURE, activationToken);

                    }

                    @Override
                    public void onActivationSuccess() {
                        Intent broadcastIntent = new Intent(ACTIVATION_STATUS_BROADCAST_ACTION);
                        broadcastIntent.putExtra(ACTIVATION_STATUS, true);
                        sendBroadcast(broadcastIntent);
                        buildEmailAccountActivationNotification(ACTIVATION_SUCCESS, null);
                    }

                    @Override
                    public void onNetworkFailure() {
                        Intent broadcastIntent = new Intent(ACTIVATION_STATUS_BROADCAST_ACTION);
                        broadcastIntent.putExtra(ACTIVATION_STATUS, false);
                        sendBroadcast(broadcastIntent);
                        buildEmailAccountActivationNotification(ACTIVATION_NETWORK_ERROR, activationToken);
                    }

                    @Override
                    public void onUserNotFound() {
                        Intent broadcastIntent = new Intent(ACTIVATION_STATUS_BROADCAST_ACTION);
                        broadcastIntent.putExtra(ACTIVATION_STATUS, false);
                        sendBroadcast(broadcastIntent);
                        buildEmailAccountActivationNotification(NO_USER_FOUND, activationToken);
                    }
                });

            }
        }
    }

}
