// Stand-in for Google Mobile Ads' MobileAds (play-services-ads: the version with the AppOpenAd
// orientation overload is not served, and the ad service is unreachable). There is nothing to
// start, so initialize only reports completion on the main looper.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: () -> Unit) {
        Handler(Looper.getMainLooper()).post { listener() }
    }
}
