/*
 * Keeps a composable lambda that shows PageHeader titled "Free Predictions" with the filled Info
 * icon and passes it an empty trailing lambda.
 */
package com.galsaro.betcodes.compose.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPageHeaderKt {
    @JvmField
    val freePredictionsHeader: @Composable () -> Unit = {
        PageHeader(
            title = "Free Predictions",
            icon = Icons.Filled.Info,
        ) {}
    }
}
