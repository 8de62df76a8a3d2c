/*
 * Keeps a few app settings in one SharedPreferences file. Property getters read each value with a
 * default, and setters write it. The file and one shared editor are opened once in init. Each
 * setter puts its value and commits at once, so the write is finished before the setter returns.
 */
package com.galsaro.betcodes.utils

import android.content.Context
import android.content.SharedPreferences

class PrefManager(var _context: Context) {
    var pref: SharedPreferences
    var editor: SharedPreferences.Editor
    /**
     * 0 is the value of Context.MODE_PRIVATE. Property initializers run top to bottom before init,
     * so this value is already set when init reads it.
     */
    var PRIVATE_MODE = 0

    /**
     * Reads true until some caller stores false.
     */
    var isFirstTimeLaunch: Boolean
        get() = pref.getBoolean(IS_FIRST_TIME_LAUNCH, true)
        set(isFirstTime) {
            editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime)
            editor.commit()
        }

    var showAds: Boolean
        get() = pref.getBoolean(SHOW_ADS, false)
        set(value) {
            editor.putBoolean(SHOW_ADS, value)
            editor.commit()
        }

    var showCustomAds: Boolean
        get() = pref.getBoolean(SHOW_CUSTOM_ADS, false)
        set(value) {
            editor.putBoolean(SHOW_CUSTOM_ADS, value)
            editor.commit()
        }

    /**
     * Reads 0 when no theme has been saved.
     */
    var theme: Int
        get() = pref.getInt(THEME, 0)
        set(theme) {
            editor.putInt(THEME, theme)
            editor.commit()
        }

    /**
     * Reads 0 when no time has been stored.
     */
    var adsTime: Long
        get() = pref.getLong("ADS_TIME", 0L)
        set(time) {
            editor.putLong("ADS_TIME", time)
            editor.commit()
        }

    companion object {
        // Sharedpref file name
        private const val PREF_NAME = "SURE_BET_CODES"

        // All Shared Preferences Keys
        private const val IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch"
        private const val SHOW_ADS = "show_ads"
        private const val SHOW_CUSTOM_ADS = "show_custom_ads"
        private const val THEME = "theme_settings"
    }

    init {
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        editor = pref.edit()
    }
}
