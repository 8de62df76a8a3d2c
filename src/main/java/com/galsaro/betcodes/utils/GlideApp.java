package com.galsaro.betcodes.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The entry point for interacting with Glide for Applications. Its requests are built by
 * {@link GlideRequests}, which Glide makes through the generated module of {@link MyAppGlideModule}.
 *
 * @see Glide
 */
public final class GlideApp {
    private GlideApp() {
    }

    /**
     * @see Glide#with(Context)
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
