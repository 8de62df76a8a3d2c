/*
 * Provides two reusable composable lambdas, a small dot and a faint divider, typed as
 * AnimatedVisibilityScope extensions so either one can be passed as the content of an
 * animated-visibility block.
 */
package com.galsaro.betcodes.compose.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsMixedTipsUIKt {
    /**
     * Draws an 8 dp circle. Clip comes before background, so the black fill at 30% alpha is cut to
     * the circle shape instead of filling a square.
     */
    @JvmField
    val dot: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .size(8.dp)
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = .3f))
        )
    }

    /**
     * The gray at 30% alpha keeps the separator line light against the surrounding content.
     */
    @JvmField
    val divider: @Composable AnimatedVisibilityScope.() -> Unit = {
        Divider(
            color = Color.Gray.copy(alpha = .3f),
        )
    }
}
