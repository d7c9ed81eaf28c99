package com.norlelin.paladin.coinafrique.utils.glide;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point that returns GlideRequests. The cast holds because Glide builds its request
 * managers through com.bumptech.glide.GeneratedAppGlideModuleImpl, which it finds by reflection
 * on first use.
 */
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
