/*
 * Extension helpers that turn timestamps into display text, compare calendar days and multiply
 * values over an iterable.
 */
package com.galsaro.betcodes.utils

import android.text.format.DateUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatTimePosted(): String {
    // Times from today show an abbreviated relative span such as "5 min. ago"; older times show a
    // full English date.
    return if (DateUtils.isToday(this.time)) {
        DateUtils.getRelativeTimeSpanString(
            this.time, System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE
        ).toString()
    } else {
        SimpleDateFormat("EEE, d MMM yyyy", Locale.ENGLISH).format(Date(this.time))
    }
}

fun Long.isSameDateAs(toDate: Long): Boolean {
    val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    // Comparing yyyyMMdd strings matches the calendar day in the default time zone and ignores the
    // time of day.
    return sdf.format(this) == sdf.format(toDate)
}

fun Long.formatDate(format: String): String {
    return SimpleDateFormat(format, Locale.US).format(this)
}

fun Date.getDateForDateStamp(): String {
    val nextDay = this.time + DateUtils.DAY_IN_MILLIS
    return when {
        DateUtils.isToday(this.time) -> {
            "Today"
        }
        // A time one day before today moves into today when a day is added, so it is labelled
        // Yesterday.
        DateUtils.isToday(nextDay) -> {
            "Yesterday"
        }
        else -> {
            this.time.formatDate("MMM dd, yyyy")
        }
    }
}

inline fun <T> Iterable<T>.multiplyByDouble(selector: (T) -> Double): Double {
    // An empty iterable returns 0.0, not 1.0. For example, odds 1.5 and 2.0 give 3.0.
    if (firstOrNull() == null) return 0.0
    var product = 1.0
    for (element in this) product *= selector(element)
    return product
}
