/*
 * Defines light and dark Material 3 colour schemes from the blues in Color.kt, and
 * SureBetCodesTheme picks one on each call. Colours not set here keep the Material defaults.
 */
package com.galsaro.betcodes.compose.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val LightColors = lightColorScheme(
    primary = colorPrimary,
    onPrimary = Color.White,
    secondary = colorPrimaryDark,
    onSecondary = Color.White
)

/**
 * In the dark scheme the light blue becomes secondary, with the primary blue as the colour on it.
 */
private val DarkColors = darkColorScheme(
    primary = colorPrimary,
    onPrimary = Color.White,
    secondary = colorPrimaryLight,
    onSecondary = colorPrimary
)

/**
 * The app's Material 3 theme for Compose screens; follows the system's light or dark setting.
 */
@Composable
fun SureBetCodesTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColors else LightColors,
        content = content
    )
}
