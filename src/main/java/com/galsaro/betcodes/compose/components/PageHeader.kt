/*
 * Draws a full-width header bar in the theme's primary colour, with the title on the left and,
 * only when an icon is given, a tappable icon pushed to the right edge. The caller owns what a tap
 * does through the click callback. The preview shows the title-only form.
 */
package com.galsaro.betcodes.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galsaro.betcodes.R
import com.galsaro.betcodes.compose.ui.theme.SureBetCodesTheme

/**
 * The click callback must be passed even when no icon is given, but it is only wired up when one
 * is present.
 */
@Composable
fun PageHeader(
    title: String,
    icon: ImageVector? = null,
    onIconClick: () -> Unit,
) {
    // With SpaceBetween and two children, the title sits at the start and the icon at the end.
    // With only the title, it stays at the start. The smaller start padding (8dp against 16dp)
    // leaves the title nearer the left edge than the icon is to the right.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary)
            .padding(start = 8.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = title,
            color = Color.White,
            fontSize = 22.sp
        )

        // When the icon is null, the row emits no icon at all rather than an empty slot, so no
        // click target exists.
        icon?.let {
            // The ripple is bounded with a 24dp radius and uses the app's colorPrimary resource at
            // 70% alpha. Remembering the interaction source keeps the same instance across
            // recompositions.
            Icon(
                imageVector = icon,
                contentDescription = "",
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        bounded = true,
                        radius = 24.dp,
                        color = colorResource(R.color.colorPrimary)
                            .copy(alpha = 0.7f)
                    ),
                    onClick = onIconClick
                ),
                tint = Color.White
            )
        }
    }
}

/**
 * Passes no icon, so the preview renders only the title bar.
 */
@Preview
@Composable
private fun PageHeaderPreview() {
    SureBetCodesTheme {
        PageHeader(title = "Hello Preview", onIconClick = {})
    }
}
