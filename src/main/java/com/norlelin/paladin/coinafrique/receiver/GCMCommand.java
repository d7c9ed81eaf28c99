/*
 * Base for push handlers invoked with context, action, data, title.
 */
package com.norlelin.paladin.coinafrique.receiver;

import android.content.Context;

public abstract class GCMCommand {
    public abstract void execute(Context context, String action, String data, String title);
}
