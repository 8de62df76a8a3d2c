package com.galsaro.betcodes.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import java.util.Date

import timber.log.Timber

/**
 * Shows an app open ad when the process returns to the foreground. It tracks the visible activity
 * through activity callbacks and foreground changes through ProcessLifecycleOwner.
 */
class AppOpenManager(private val myApplication: App) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    private var appOpenAd: AppOpenAd? = null
    private lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback
    private var currentActivity: Activity? = null
    private var loadTime: Long = 0

    /** Constructor. */
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * ProcessLifecycleOwner sends this once when the first activity of the process starts, not for
     * every activity. On a cold start it arrives before onActivityResumed, so appJustLaunched is
     * still true and no ad is shown.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Show the ad (if available) when the app moves to foreground.
        showAdIfAvailable()
        Timber.d(currentActivity?.javaClass?.simpleName + " : onStart")
    }

    /**
     * Request an ad
     */
    fun fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return
        }
        loadCallback =
            object : AppOpenAd.AppOpenAdLoadCallback() {
                /**
                 * Called when an app open ad has loaded.
                 *
                 * @param ad the loaded app open ad.
                 */
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    // Timestamp read by the four-hour freshness check in isAdAvailable.
                    loadTime = Date().time
                }

                /**
                 * Called when an app open ad has failed to load.
                 *
                 * @param loadAdError the error.
                 */
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Handle the error.
                    Timber.d(loadAdError.toString())
                }
            }
        val request = getAdRequest()
        AppOpenAd.load(
            myApplication,
            AD_UNIT_ID,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback,
        )
    }

    /**
     * Creates and returns ad request.
     */
    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // While loadTime is still 0 the difference is the whole epoch time, so the check fails
        // until an ad has loaded.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // For 4 hours the limit is 3,600,000 × 4 = 14,400,000 ms.
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Utility method that checks if ad exists and can be shown.
     */
    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    private fun showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Timber.d("Will show ad.")
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    /**
                     * Called when fullscreen content is dismissed.
                     */
                    override fun onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        // Cleared here and set in onAdShowedFullScreenContent, so a foreground
                        // event during display does not show the same ad again.
                        isShowingAd = false

                        // invoke preloading here for the next time....
                        fetchAd()
                    }

                    /**
                     * Called when fullscreen content failed to show.
                     */
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {}

                    /**
                     * Called when fullscreen content is shown.
                     */
                    override fun onAdShowedFullScreenContent() {
                        isShowingAd = true
                        Timber.d("ad showing ...")
                    }
                }
            if (currentActivity != null) {
                // Returning here leaves the loaded ad cached, so it can still be shown on the next
                // foreground.
                if (App.appJustLaunched) { // we dont wanna show ad when app was just launched
                    Timber.d("app was just launched, returning ...")
                    return
                }
                val className = currentActivity!!.javaClass.simpleName
                // Matches simple class names as strings, so renaming either activity turns ads
                // back on for it.
                if (className == "LoginActivity" ||
                    className == "RegisterActivity"
                ) {
                    Timber.d("returning ...")
                    return
                }
                // The callback must be attached before show so that dismissal clears the ad and
                // starts the next preload.
                appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
                appOpenAd?.show(currentActivity!!)
            }
        } else {
            Timber.d("Can not show ad.")
            // Also reached while an ad is showing; fetchAd then returns early because the current
            // ad still counts as available.
            fetchAd()
        }
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        Timber.d(activity.javaClass.simpleName + " : started")
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        // Any resume marks the launch as over, so later foreground events may show ads.
        App.appJustLaunched = false // app was opened...
        Timber.d(activity.javaClass.simpleName + " : resumed")
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {
        Timber.d(activity.javaClass.simpleName + " : paused")
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    companion object {
        private const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
        /**
         * Shared by all instances rather than kept per manager.
         */
        private var isShowingAd = false
    }
}
