/*
 * Lays out a centered, full-width row of action buttons for one bet code inside an
 * animated-visibility scope. The filled copy button hands its click to CopyBetCodeAction, which
 * forwards the code to the fragment's copyBetCode. The copy and suggest buttons are enabled only
 * when betCode is non-null. Colors come from colorPrimary and the Material theme, and the copy
 * button's text is colorPrimary in dark theme and white otherwise.
 */
package com.galsaro.betcodes.ui.fragment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.galsaro.betcodes.compose.ui.theme.colorPrimary
import com.galsaro.betcodes.domain.model.BetCode

@Composable
fun AnimatedVisibilityScope.BetCodeActionRow(
    betCode: BetCode?,
    fragment: CodeDetailFragment2
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        AnimatedVisibility(visible = false) {
            OutlinedButton(
                onClick = {},
                enabled = true,
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = colorPrimary
                ),
                border = BorderStroke(1.dp, colorPrimary),
                content = { Text("COPY ****** LONG TEXT") }
            )
        }

        // A new CopyBetCodeAction is built on each recomposition. With a null betCode the button
        // is disabled, and the action would do nothing anyway.
        Button(
            onClick = CopyBetCodeAction(betCode, fragment),
            modifier = Modifier.padding(horizontal = 8.dp),
            enabled = betCode != null,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.secondary,
                contentColor = if (isSystemInDarkTheme()) colorPrimary else Color.White
            ),
            content = { Text("COPY CODE") }
        )

        // The border follows the enabled state: a null betCode takes the default disabled
        // container color so the outline matches a disabled button, otherwise colorPrimary.
        val borderColor = when (betCode == null) {
            true -> ButtonDefaults.buttonColors().disabledContainerColor
            false -> colorPrimary
        }

        AnimatedVisibility(visible = false) {
            OutlinedButton(
                onClick = EmptyOutlinedButtonAction,
                enabled = betCode != null,
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = colorPrimary
                ),
                border = BorderStroke(1.dp, borderColor),
                content = { Text("SUGGEST") }
            )
        }
    }
}
