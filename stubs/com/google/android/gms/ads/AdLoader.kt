// Stand-in for Google Mobile Ads' AdLoader (play-services-ads not served in a usable version; the
// ad service is unreachable). Each requested native ad is a placeholder, delivered on the main
// looper.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(private val onNativeAd: (NativeAd) -> Unit, private val adListener: AdListener?) {

    fun loadAd(adRequest: AdRequest) = loadAds(adRequest, 1)

    fun loadAds(adRequest: AdRequest, maxNumberOfAds: Int) {
        Handler(Looper.getMainLooper()).post {
            repeat(maxNumberOfAds) { onNativeAd(NativeAd("Ad", "Open", null, null)) }
            adListener?.onAdLoaded()
        }
    }

    class Builder(context: Context, adUnitId: String) {
        private var onNativeAd: (NativeAd) -> Unit = {}
        private var adListener: AdListener? = null

        fun forNativeAd(listener: (NativeAd) -> Unit) = apply { onNativeAd = listener }

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        fun build() = AdLoader(onNativeAd, adListener)
    }
}
