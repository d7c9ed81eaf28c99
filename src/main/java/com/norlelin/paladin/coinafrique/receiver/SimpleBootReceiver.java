package com.norlelin.paladin.coinafrique.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The boot receiver that goes with the lite-mode alarm. LiteModeAlarmReceiver disables this
 * component once lite mode has been switched off; nothing in the app schedules that alarm yet, so
 * there is no alarm for this receiver to set again after a reboot.
 */
public class SimpleBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
