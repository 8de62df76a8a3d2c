/*
 * Two composables show a Google Mobile Ads native ad inside a NativeAdView inflated from
 * R.layout.my_native_ad_view. MyNativeAdView requests its own ad for the given unit id, keeps the
 * result in Compose state and destroys it when it leaves the composition. SmallNativeAdCard only
 * binds a NativeAd passed in by the caller, so that ad's lifecycle stays with the caller. Both map
 * the same layout ids to the ad's asset views before calling setNativeAd.
 */
package com.galsaro.betcodes.compose.components

import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.galsaro.betcodes.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import timber.log.Timber

@Composable
fun MyNativeAdView(
    adUnitId: String
) {
    val context = LocalContext.current
    // Holds null until forNativeAd delivers an ad; writing it from the loader callback triggers
    // recomposition, which reruns the AndroidView update block below.
    val nativeAdState = remember { mutableStateOf<NativeAd?>(null) }
    val adLoaderBuilder = AdLoader.Builder(context,adUnitId)
            .forNativeAd { nativeAd: NativeAd ->
                nativeAdState.value = nativeAd
            }
            .withAdListener(object : AdListener() {
                // A failed load is only logged, so the state stays null and the inflated layout
                // stays on screen with no ad content bound.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Timber.tag("AdmobNativeAd ").d("onAdFailedToLoad $loadAdError")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Timber.tag("AdmobNativeAd ").d("onAdLoaded")
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    println("AdmobNativeAd onAdImpression")
                }
            })
    // Only the loader built on the first composition is kept
    val adLoader = remember { adLoaderBuilder.build() }
    // Keyed on Unit, so one request is made each time this composable enters the composition;
    // leaving and re-entering starts a fresh request.
    LaunchedEffect(Unit) {
        adLoader.loadAd(AdRequest.Builder().build())
    }
    // The loaded ad is destroyed when this composable leaves the composition.
    DisposableEffect(Unit) {
        onDispose { nativeAdState.value?.destroy() }
    }
    // factory inflates once per view instance, while update runs after inflation and again
    // whenever nativeAdState.value, which it reads, changes.
    AndroidView(
        factory = {
            LayoutInflater.from(it)
                .inflate(R.layout.my_native_ad_view, null) as NativeAdView
        },
        modifier = Modifier.fillMaxWidth(),
        update = { adView ->
            val adIcon: ImageView = adView.findViewById(R.id.icon)
            val primaryText: TextView = adView.findViewById(R.id.primary)
            val secondText: TextView = adView.findViewById(R.id.secondary)
            val adCallToAction: Button = adView.findViewById(R.id.cta)
            val adRating: RatingBar = adView.findViewById(R.id.rating_bar)
            adView.headlineView = primaryText
            adView.callToActionView = adCallToAction
            adView.iconView = adIcon
            adView.starRatingView = adRating
            nativeAdState.value?.let { ad ->
                adIcon.setImageDrawable(ad.icon?.drawable)
                primaryText.text = ad.headline
                adCallToAction.text = ad.callToAction
                // When the ad has no star rating, the RatingBar keeps whatever value it already
                // had.
                ad.starRating?.let {
                    adRating.rating = it.toFloat()
                }
                // Called after the headline, icon, call-to-action and rating views are registered
                // on adView, so the ad is attached to views that are already assigned.
                adView.setNativeAd(ad)
            }
        }
    )
}

/**
 * The caller's NativeAd is never destroyed here, and nothing is loaded; this only binds the given
 * ad into a freshly inflated layout.
 */
@Composable
fun SmallNativeAdCard(nativeAd: NativeAd) {

    AndroidView(
        factory = {
            LayoutInflater.from(it)
                .inflate(R.layout.my_native_ad_view, null) as NativeAdView
        },
        modifier = Modifier.fillMaxWidth(),
        update = { adView ->
            val adIcon: ImageView = adView.findViewById(R.id.icon)
            val primaryText: TextView = adView.findViewById(R.id.primary)
            val secondText: TextView = adView.findViewById(R.id.secondary)
            val adCallToAction: Button = adView.findViewById(R.id.cta)
            val adRating: RatingBar = adView.findViewById(R.id.rating_bar)
            adView.headlineView = primaryText
            adView.callToActionView = adCallToAction
            adView.iconView = adIcon
            adView.starRatingView = adRating
            nativeAd.let { ad ->
                adIcon.setImageDrawable(ad.icon?.drawable)
                primaryText.text = ad.headline
                adCallToAction.text = ad.callToAction
                // As above, a null star rating leaves the RatingBar unchanged.
                ad.starRating?.let {
                    adRating.rating = it.toFloat()
                }
                adView.setNativeAd(ad)
            }
        }
    )
}
