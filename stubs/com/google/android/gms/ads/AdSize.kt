// Stand-in for Google Mobile Ads' AdSize (play-services-ads not served in a usable version; the ad
// service is unreachable). A size in dp; width -1 means the full width of the container.
package com.google.android.gms.ads

import android.content.Context

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val SMART_BANNER = AdSize(-1, 50)

        /** The standard 50 dp banner height at the given width. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) =
            AdSize(width, 50)
    }
}
