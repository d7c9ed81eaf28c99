package com.norlelin.paladin.coinafrique.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.norlelin.paladin.coinafrique.utils.PrefsUtils;

/**
 * This receiver is used to receive the alarms to disable the lite mode and the boot receiver
 */
public class LiteModeAlarmReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only switches lite mode off; it never turns it on.
        if(PrefsUtils.getLiteMode()){
            PrefsUtils.setLiteMode(false);
        }

        ComponentName receiver = new ComponentName(context, SimpleBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // The boot receiver stays disabled across reboots until re-enabled. DONT_KILL_APP keeps
        // the running process alive while the change is applied.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
