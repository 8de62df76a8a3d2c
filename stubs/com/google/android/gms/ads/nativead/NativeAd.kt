// Stand-in for Google Mobile Ads' NativeAd (play-services-ads not served in a usable version; the
// ad service is unreachable). A placeholder ad has a headline and a call to action, no icon and no
// rating.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable

class NativeAd(val headline: String?, val callToAction: String?, val icon: Image?, val starRating: Double?) {
    class Image(val drawable: Drawable?)

    /** A placeholder holds no native resources, so there is nothing to release. */
    fun destroy() {}
}
