/*
 * Runs once at process start: it plants the crash-reporting Timber tree, starts the app-open ad
 * manager and the Mobile Ads SDK, then applies the saved theme as the default night mode.
 */
package com.galsaro.betcodes.utils

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate

import com.galsaro.betcodes.CrashReportingTree
import com.google.android.gms.ads.MobileAds

import dagger.hilt.android.HiltAndroidApp

import timber.log.Timber

@HiltAndroidApp
class App : Hilt_App() {
    companion object {
        private var appOpenManager: AppOpenManager? = null
        /**
         * Read and cleared by AppOpenManager; while true, the app-open ad is not shown.
         */
        var appJustLaunched = true
    }

    override fun onCreate() {
        super.onCreate()
        Timber.plant(CrashReportingTree())
        appOpenManager = AppOpenManager(this)

        MobileAds.initialize(this) {}

        val prefManager = PrefManager(applicationContext)
        // Theme 0 follows the system, 1 forces light and 2 forces dark; any other stored value
        // leaves the default night mode unchanged.
        when (prefManager.theme) {
            0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
    }
}
