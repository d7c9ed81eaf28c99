// Stand-in for the RateThisApp library (com.kobakei.ratethisapp.RateThisApp); not the real library.
// Keeps the install date, a launch count and an opt-out flag in SharedPreferences and shows an
// AlertDialog asking the user to rate the app: "yes" opens the store page, "no" stops asking,
// "cancel" (later) restarts the counting.
package com.kobakei.ratethisapp;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

public class RateThisApp {

    private static final String PREFS = "RateThisApp";
    private static final String KEY_INSTALL_DATE = "rta_install_date";
    private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    private static final String KEY_OPT_OUT = "rta_opt_out";

    private static Config config = new Config(7, 10);

    private RateThisApp() {
    }

    /**
     * Keeps the configuration. The library API passes no Context here, so the application is looked
     * up (ActivityThread.currentApplication()) to record the install date on first run and count
     * this launch; without it, the date is recorded at the first showRateDialog call.
     */
    public static void init(Config newConfig) {
        // In the real library init only keeps the config, and onCreate(Context) records the
        // install date and counts the launch; this stub does that counting here through
        // ActivityThread.currentApplication(), and when that lookup gives null nothing is counted.
        config = newConfig != null ? newConfig : new Config(7, 10);
        Context app = currentApplication();
        if (app != null) {
            SharedPreferences prefs = prefs(app);
            SharedPreferences.Editor editor = prefs.edit();
            if (!prefs.contains(KEY_INSTALL_DATE)) {
                editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
            }
            editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1);
            editor.apply();
        }
    }

    /** Shows the rating dialog now (the user asked for it), whatever the counters say. */
    public static void showRateDialog(Context context) {
        if (context == null) return;
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final SharedPreferences prefs = prefs(appContext);
        if (!prefs.contains(KEY_INSTALL_DATE)) {
            prefs.edit().putLong(KEY_INSTALL_DATE, System.currentTimeMillis()).apply();
        }
        final Config c = config;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(c.titleId != 0 ? context.getString(c.titleId) : "Rate this app");
        builder.setMessage(c.messageId != 0 ? context.getString(c.messageId)
                : "If you enjoy using this app, would you mind taking a moment to rate it?");
        builder.setCancelable(c.cancelable);
        builder.setPositiveButton(c.yesButtonId != 0 ? context.getString(c.yesButtonId) : "Rate now",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openStorePage(context);
                        prefs.edit().putBoolean(KEY_OPT_OUT, true).apply();
                    }
                });
        builder.setNegativeButton(c.noButtonId != 0 ? context.getString(c.noButtonId) : "No, thanks",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(KEY_OPT_OUT, true).apply();
                    }
                });
        builder.setNeutralButton(c.cancelButtonId != 0 ? context.getString(c.cancelButtonId) : "Later",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        restartCounting(prefs);
                    }
                });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                restartCounting(prefs);
            }
        });
        builder.create().show();
    }

    private static void restartCounting(SharedPreferences prefs) {
        prefs.edit()
                .putLong(KEY_INSTALL_DATE, System.currentTimeMillis())
                .putInt(KEY_LAUNCH_TIMES, 0)
                .apply();
    }

    private static void openStorePage(Context context) {
        String pkg = context.getPackageName();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        if (!(context instanceof android.app.Activity)) market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
            if (!(context instanceof android.app.Activity)) web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
                // No store and no browser: nothing to open.
            }
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Application ? (Application) app : null;
        } catch (Throwable t) {
            return null;
        }
    }

    /** Thresholds and dialog texts. */
    public static class Config {
        /**
         * The two thresholds are stored, but nothing in this stub reads them, whereas the real
         * library checks them against the install date and launch count before it shows the
         * dialog.
         */
        private final int installDays;
        private final int launchTimes;
        private int titleId;
        private int messageId;
        private int yesButtonId;
        private int noButtonId;
        private int cancelButtonId;
        private boolean cancelable = true;

        public Config(int installDays, int launchTimes) {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }

        public void setTitle(@StringRes int stringId) {
            titleId = stringId;
        }

        public void setMessage(@StringRes int stringId) {
            messageId = stringId;
        }

        public void setYesButtonText(@StringRes int stringId) {
            yesButtonId = stringId;
        }

        public void setNoButtonText(@StringRes int stringId) {
            noButtonId = stringId;
        }

        public void setCancelButtonText(@StringRes int stringId) {
            cancelButtonId = stringId;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }
    }
}
