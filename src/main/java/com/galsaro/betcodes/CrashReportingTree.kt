package com.galsaro.betcodes

import android.util.Log
import timber.log.Timber

/**
 * Passes warnings and errors on to the system log and drops everything quieter.
 */
class CrashReportingTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority < Log.WARN) return
        // Timber has already appended the throwable's stack trace to the message.
        Log.println(priority, tag ?: "BetCodes", message)
    }
}
