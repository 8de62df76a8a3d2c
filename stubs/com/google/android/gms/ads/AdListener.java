// Stand-in for Google Mobile Ads' AdListener (play-services-ads not served in a usable version; the
// ad service is unreachable). Java, as callers name the overridden parameters variously.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError adError) {}

    public void onAdImpression() {}
}
