/*
 * Formats epoch-millisecond timestamps for display and wraps NavController navigation so it
 * proceeds only when the current destination matches what the caller expects.
 */
package com.galsaro.betcodes.utils.xtentions

import android.os.Bundle
import android.text.format.DateUtils
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.parseTimestamp(): String {
    // Times from today get a relative phrase at minute resolution with abbreviated units. Any
    // other day gets an English weekday, day, month and year form, whatever the device locale.
    return if (DateUtils.isToday(this)) {
        DateUtils.getRelativeTimeSpanString(
            this,
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_RELATIVE
        ).toString()
    } else {
        SimpleDateFormat("EEE, d MMM yyyy", Locale.ENGLISH).format(Date(this))
    }
}

fun NavController.safeNavigate(direction: NavDirections) {
    // Navigates only if the current destination defines this action, so a repeated tap after
    // leaving that destination is ignored rather than failing.
    currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
}

fun NavController.safeNavigate(currentDestinationId: Int, id: Int, args: Bundle? = null) {
    currentDestination?.run { if (currentDestinationId == currentDestination?.id) navigate(id, args) }
}
