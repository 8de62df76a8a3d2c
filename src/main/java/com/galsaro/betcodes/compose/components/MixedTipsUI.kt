/*
 * Renders a collapsible card for one MixedTips group. The card has a tinted header with the title,
 * the formatted timestamp and the combined odds, plus an arrow that toggles a saveable flag. When
 * expanded, the card lists one PredictionUI row per prediction in list order, with alternating
 * background colours. A preview feeds it three identical sample predictions.
 */
package com.galsaro.betcodes.compose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsaro.betcodes.compose.ui.theme.SureBetCodesTheme
import com.galsaro.betcodes.compose.ui.theme.colorPredictionBackground
import com.galsaro.betcodes.domain.model.MixedTips
import com.galsaro.betcodes.domain.model.Prediction
import com.galsaro.betcodes.utils.getDateForDateStamp
import java.util.Date

@Composable
fun MixedTipsUI(mixedTips: MixedTips, expanded: Boolean = true) {

    // The expanded argument only seeds the first value. After that, rememberSaveable keeps the
    // user's toggle across recompositions and configuration changes, so passing a different
    // expanded later has no effect.
    var isExpanded by rememberSaveable { mutableStateOf(expanded) }

    // Product of all odds; unparsable odds count as 0, and an empty list gives 0
    val total: Double = mixedTips.predictions.map { it.odds.toDoubleOrNull() ?: 0.0 }.let { odds ->
        if (odds.firstOrNull() == null) 0.0 else odds.fold(1.0) { a, b -> a.times(b) }
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // The header background is the theme's primary colour at 30% alpha, so the card picks up
        // theme changes.
        Row(
            modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
                )
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) gives the text column all the width the arrow leaves, so the icon always
            // sits at the right edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = mixedTips.title,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = mixedTips.timestamp.getDateForDateStamp(),
                        fontWeight = FontWeight.Normal
                    )

                    // The separator and the total share the same condition, so they appear and
                    // disappear together. Because one unparsable odd makes the product 0, a single
                    // bad odd hides both.
                    AnimatedVisibility(
                        visible = total > 0,
                    ) {

                        Text(
                            text = "|",
                        )

                    }

                    AnimatedVisibility(visible = total > 0) {

                        // String.format uses the default locale, so the decimal separator can
                        // differ by device. For example, odds 1.4, 1.4 and 1.4 give 2.744, shown
                        // as "2.74", or "2,74" in a comma locale.
                        val totalOdd = String.format("%.2f", total)

                        Text(
                            text = "Total Odds ( $totalOdd )",
                            fontWeight = FontWeight.Normal
                        )

                    }

                }


            }

            // The arrow points up while the list is shown and down while it is hidden.
            Icon(
                imageVector = if (isExpanded) {
                    Icons.Filled.KeyboardArrowUp
                } else {
                    Icons.Filled.KeyboardArrowDown
                },
                modifier = Modifier.clickable {
                    isExpanded = isExpanded.not()
                }, contentDescription = ""
            )

        }

        AnimatedVisibility(visible = isExpanded ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                // The index decides the colour. Rows 0, 2, 4 use colorPredictionBackground and
                // rows 1, 3 use translucent gray.
                mixedTips.predictions.forEachIndexed { i, prediction ->

                    val predictionBackground = if (i.rem(2) == 0) colorPredictionBackground else Color.Gray.copy(alpha = 0.3f)

                    PredictionUI(prediction = prediction, backgroundColor = predictionBackground)

                }

            }
        }

        AnimatedVisibility(visible = !isExpanded) {
        }

    }

}


@Preview(
    showBackground = true
)
@Composable
private fun MixedTipsUIPreview() {

    val prediction = Prediction(
        "id",
        "AFCON Qualification",
        "Cape Verde\nvs\nBurkina Faso",
        "Over 1.5 Goals",
        "1.4",
        "WON",
        Date()
    )

    val timeStamp = Date()

    // Three copies of one prediction with odds "1.4" make the preview header show Total Odds (
    // 2.74 ).
    val predictions = listOf<Prediction>(
        prediction, prediction, prediction
    )

    val mixedTips = MixedTips(
        "",
        "Over 1.5 Games",
        predictions,
        timeStamp
    )

    SureBetCodesTheme {
        // With expanded left at its default of true, the preview shows all three rows.
        MixedTipsUI(mixedTips)
    }

}
