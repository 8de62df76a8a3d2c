// Stand-in for Google Mobile Ads' NativeAdView (play-services-ads not served in a usable version;
// the ad service is unreachable). A FrameLayout that holds the app's ad layout and the ad shown in
// it; with no ad service there are no clicks or impressions to track.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var starRatingView: View? = null
    private var nativeAd: NativeAd? = null

    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
    }
}
