/*
 * Receives push-message broadcasts and routes each one to a GCMCommand chosen by the string in its
 * "action" extra. A static table, filled once when the class loads, maps action names to shared
 * command instances, so every message with the same action reuses one object. For any broadcast
 * that has at least one extra, onReceive first posts a notification-count event on the bus. It
 * then reads the action, data and message extras and, only when both action and data are present,
 * calls the matching command's execute with the message as its title argument.
 */
package com.norlelin.paladin.coinafrique.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.norlelin.paladin.coinafrique.EventRepository;
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider;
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

import java.util.HashMap;
import java.util.Map;

import static com.norlelin.paladin.coinafrique.utils.LogUtils.LOGE;
import static com.norlelin.paladin.coinafrique.utils.LogUtils.makeLogTag;

/**
 * Receiver for push messages.
 * Dispatches each message to the command registered for its action.
 */
public class FcmCommandReceiver extends WakefulBroadcastReceiver {

    private static final String TAG = makeLogTag(FcmCommandReceiver.class);
    /**
     * Extra keys read by onReceive; getStringExtra yields null both for a missing key and for a
     * value that is not a String.
     */
    public static final String ACTION = "action";
    public static final String EXTRA_DATA = "extra_data";
    public static final String MESSAGE = "message";

    /**
     * Maps action names to commands and is filled by the static block below. The command instances
     * are created when this class loads, so anything their constructors or field initializers
     * resolve (AdFeedbackCommand pulls a repository from Koin) must already be available by then.
     */
    private static final Map<String, GCMCommand> MESSAGE_RECEIVERS;

    static {
        Map<String, GCMCommand> messageReceiversTmp = new HashMap<>();
        messageReceiversTmp.put("update_offer", new UpdateOfferCommand());
        messageReceiversTmp.put("broadcast_message", new BroadcastMessageCommand());
        messageReceiversTmp.put("subscribe_new_post", new SubscribePostCommand());
        messageReceiversTmp.put("new_subscription", new SubscriptionCommand());
        messageReceiversTmp.put("ad_feedback", new AdFeedbackCommand());
        messageReceiversTmp.put("boost_started", new StartBoostCommand());
        messageReceiversTmp.put("boost_ended", new EndBoostCommand());
        messageReceiversTmp.put("buy_pack_success", new BuyPackStateCommand());
        // Both pack outcomes map to the same command type, as two separate instances; execute
        // receives the action string, which is the only thing that differs between these two
        // entries.
        messageReceiversTmp.put("buy_pack_failed", new BuyPackStateCommand());
        messageReceiversTmp.put("pro_start", new ActiveProAccountCommand());
        messageReceiversTmp.put("open_profile", new ChangedStatusProAccountSubscriptionCommand());
        messageReceiversTmp.put("search_alert", new SearchAlertCommand());
        MESSAGE_RECEIVERS = messageReceiversTmp;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LOGE(TAG, "Message received");
        // A broadcast with no extras is ignored entirely: it posts no count event and reaches no
        // command.
        if (intent.getExtras() != null && intent.getExtras().size() > 0) {

            // Posted before anything is parsed, so the count rises even when the action is unknown
            // or the data is missing.
            BusProvider.getInstance().post(new EventRepository.IncrementNotificationCountEvent());

            String action;
            if (intent.hasExtra(ACTION)) {
                action = intent.getStringExtra(ACTION);
            } else action = null;
            String data;
            if (intent.hasExtra(EXTRA_DATA)) {
                data = intent.getStringExtra(EXTRA_DATA);
            } else data = null;
            String message;
            if (intent.hasExtra(MESSAGE)) {
                message = intent.getStringExtra(MESSAGE);
            } else message = null;
            // Both action and data are required for dispatch; message is optional and may reach
            // the command as null.
            if (action != null && data != null) {
                LOGE(TAG, "Action and data are available");
                LOGE(TAG, "Data :" + data);
                // An unknown action gets null from the map and is only logged.
                GCMCommand command = MESSAGE_RECEIVERS.get(action);
                if (command == null) {
                    LOGE(TAG, "unknown command received: " + action);
                } else {
                    LOGE(TAG, "command executed");
                    command.execute(context, action, data, message);
                }
            }
        }
    }
}
