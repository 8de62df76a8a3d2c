// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads not served in a
// usable version; the ad service is unreachable). Java, as callers override it with both nullable
// and non-null AdError parameters.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdDismissedFullScreenContent() {}
}
