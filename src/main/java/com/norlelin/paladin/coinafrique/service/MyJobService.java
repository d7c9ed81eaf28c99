/*
 * Handles push messages that arrive as the transient extras of a scheduled job. onStartJob reads
 * an action, a data string and an optional message, and posts an increment-notification-count
 * event. When both action and data are present, it sets the account refresh flags and runs the
 * command mapped to the action. Each action name maps to a command in a single static table, built
 * once. The command runs synchronously on the main thread, and every path returns false, so the
 * job is finished when onStartJob returns. accountUtils comes from Koin in onCreate and must be
 * set before onStartJob runs.
 */
package com.norlelin.paladin.coinafrique.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.norlelin.paladin.coinafrique.EventRepository;
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider;
import com.norlelin.paladin.coinafrique.receiver.GCMCommand;
import com.norlelin.paladin.coinafrique.receiver.command.ActiveProAccountCommand;
import com.norlelin.paladin.coinafrique.receiver.command.AdFeedbackCommand;
import com.norlelin.paladin.coinafrique.receiver.command.BroadcastMessageCommand;
import com.norlelin.paladin.coinafrique.receiver.command.BuyPackStateCommand;
import com.norlelin.paladin.coinafrique.receiver.command.ChangedStatusProAccountSubscriptionCommand;
import com.norlelin.paladin.coinafrique.receiver.command.EndBoostCommand;
import com.norlelin.paladin.coinafrique.receiver.command.SearchAlertCommand;
import com.norlelin.paladin.coinafrique.receiver.command.StartBoostCommand;
import com.norlelin.paladin.coinafrique.receiver.command.SubscribePostCommand;
import com.norlelin.paladin.coinafrique.receiver.command.SubscriptionCommand;
import com.norlelin.paladin.coinafrique.receiver.command.UpdateOfferCommand;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;
import com.norlelin.paladin.coinafrique.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

/**
 * JobParameters.getTransientExtras exists only from API 26.
 */
@RequiresApi(api = Build.VERSION_CODES.O)
public class MyJobService extends JobService {

    private static final String TAG = LogUtils.makeLogTag(MyJobService.class);
    /**
     * These keys must match the names the scheduler writes into the transient extras.
     */
    public static final String ACTION = "action";
    public static final String EXTRA_DATA = "extra_data";
    public static final String MESSAGE = "message";
    private IAccountUtils accountUtils;

    /**
     * Filled once in the static block and only read afterwards, so every instance shares the same
     * command objects.
     */
    private static final Map<String, GCMCommand> MESSAGE_RECEIVERS;

    static {
        // Maps each received action to the command that handles it
        Map<String, GCMCommand> map = new HashMap<>();

        map.put("update_offer", new UpdateOfferCommand());
        map.put("broadcast_message", new BroadcastMessageCommand());

        map.put("subscribe_new_post", new SubscribePostCommand());
        map.put("new_subscription", new SubscriptionCommand());

        map.put("ad_feedback", new AdFeedbackCommand());

        map.put("boost_started", new StartBoostCommand());
        map.put("boost_ended", new EndBoostCommand());

        // Success and failure share one command class. execute receives the action string, so the
        // command can tell the two cases apart.
        map.put("buy_pack_success", new BuyPackStateCommand());
        map.put("buy_pack_failed", new BuyPackStateCommand());

        map.put("pro_start", new ActiveProAccountCommand());
        map.put("open_profile", new ChangedStatusProAccountSubscriptionCommand());
        map.put("search_alert", new SearchAlertCommand());

        MESSAGE_RECEIVERS = map;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        accountUtils = KoinJavaComponent.get(IAccountUtils.class);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // This runs on the main thread of the application.

        LogUtils.LOGD(TAG, "Starting job");

        // Any extras at all raise the notification count, even when the action later turns out to
        // be unknown or incomplete.
        if (params.getTransientExtras().size() > 0) {
            LogUtils.LOGD(TAG, "we've got some extras");
            // increment notification count

            BusProvider.getInstance().post(new EventRepository.IncrementNotificationCountEvent());

            Bundle extras = params.getTransientExtras();

            String action = null, data = null;
            if (extras.containsKey(ACTION)) {
                action = extras.get(ACTION).toString();
            }
            if (extras.containsKey(EXTRA_DATA)) {
                data = extras.getCharSequence(EXTRA_DATA).toString();
            }
            // The message is optional and stays null when absent; action and data are both
            // required below.
            String message = (extras.containsKey(MESSAGE) ? extras.getCharSequence(MESSAGE).toString() : null);


            if (action != null && data != null) {

                // The refresh flags are set before the lookup, so an unknown action still marks
                // the profile and favorites for refresh.
                accountUtils.setRefreshPrivateProfile(true);
                accountUtils.setRefreshFavoriteTab(true);

                LogUtils.LOGE(TAG, "Action and data are available");
                LogUtils.LOGE(TAG, "Data :" + data);
                GCMCommand command = MESSAGE_RECEIVERS.get(action);
                // An unmapped action is logged and dropped; the false return also ends the job
                // without rescheduling.
                if (command == null) {
                    LogUtils.LOGE(TAG, "unknown command received: " + action);
                    return false;
                }

                LogUtils.LOGD(TAG, "command expected");
                // Runs on the main thread inside onStartJob, so a slow command blocks the UI until
                // it returns.
                command.execute(this, action, data, message);
            }
        } else {
            LogUtils.LOGD(TAG, "No bundle");
        }

        // Return true if there is still more work to do.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Return true to continue your job on the next initiation.
        // Return false to drop the job.

        LogUtils.LOGD(TAG, "Stopping the job");
        // Returning false means an interrupted job is not rescheduled.
        return false;
    }
}
