// Stand-in for Google Mobile Ads' AdLoadCallback, the base of the interstitial, rewarded and app
// open load callbacks (play-services-ads not served in a usable version; the ad service is
// unreachable). Java, as callers name the overridden parameters variously.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {}

    public void onAdFailedToLoad(LoadAdError adError) {}
}
