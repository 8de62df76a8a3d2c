/*
 * Stores a composable lambda that draws DateStamp for the current moment, because Date() is
 * created again each time the lambda runs.
 */
package com.galsaro.betcodes.compose.components

import androidx.compose.runtime.Composable
import java.util.Date

internal object ComposableSingletonsDateStampKt {
    @JvmField
    val todayStamp: @Composable () -> Unit = {
        DateStamp(
            timestamp = Date()
        )
    }
}
