package com.galsaro.betcodes.compose.ui.theme

import androidx.compose.ui.graphics.Color

// Same blues as R.color.colorPrimary / colorPrimaryDark, for composables that take a Color.
val colorPrimary = Color(0xFF1976D2)
val colorPrimaryDark = Color(0xFF0D47A1)
val colorPrimaryLight = Color(0xFFBBDEFB)

// Faint primary tint for every other row of a list.
val colorPredictionBackground = colorPrimary.copy(alpha = 0.1f)
