/*
 * Renders one prediction as a single row: league, game and tip text cells, followed by a result
 * marker chosen from the prediction's status. The three text cells share the row's width by
 * weight. The marker is a coloured icon for the won and lost status constants and "N/A" text for
 * any other value. The preview builds a sample prediction whose game text has embedded newlines.
 */
package com.galsaro.betcodes.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galsaro.betcodes.R
import com.galsaro.betcodes.domain.model.Prediction

import com.galsaro.betcodes.utils.Constants
import java.util.Date

/**
 * The default background is half-transparent gray. Callers can pass another colour, for example to
 * tint alternate rows.
 */
@Composable
fun PredictionUI(
    prediction: Prediction,
    backgroundColor: Color = Color.Gray.copy(alpha = 0.5f)
) {
    // The status cell has no weight, so it is measured at its natural size first. The 8dp gaps are
    // also taken off. What remains is split 3:4:2 among league, game and tip, since the weights
    // total 0.9. For example, 270dp left over gives 90dp, 120dp and 60dp.
    Row(
        modifier = Modifier
            .background(backgroundColor)
            .padding(vertical = 8.dp, horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // League names longer than three lines are cut with an ellipsis. The game and tip cells
        // have no line limit and grow the row instead.
        Text(
            modifier = Modifier.weight(0.3f),
            text = prediction.league,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            fontSize = 15.sp
        )

        // The game text has no line limit, so embedded newlines, as in the preview, stack the
        // teams vertically and make the row taller.
        Text(
            modifier = Modifier.weight(0.4f),
            text = prediction.game,
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )

        Text(
            modifier = Modifier.weight(0.2f),
            text = prediction.tip,
            fontSize = 15.sp
        )

        // The status is matched exactly against the two constants. Any other string, including an
        // empty one, falls through to the else branch.
        when (prediction.status) {
            Constants.STATUS_WON -> {
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = "Result",
                    tint = colorResource(R.color.statusWon),
                )
            }

            Constants.STATUS_LOST -> {
                Icon(
                    imageVector = Icons.Outlined.Close,
                    contentDescription = "Result",
                    tint = colorResource(R.color.statusLost),
                )
            }

            else -> {
                // Text stands in for an icon here, so pending or unknown results take their own
                // width from the text.
                Text(text = "N/A", fontSize = 15.sp)
            }
        }
    }
}

@Preview
@Composable
private fun PredictionUIPreview() {
    // The embedded newlines in the game string show how a multi-line game cell looks.
    PredictionUI(prediction = Prediction(
        "id",
        "AFCON Qualification",
        "Cape Verde\nvs\nBurkina Faso",
        "Over 1.5 Goals",
        "1.56",
        "WON",
        Date(),
        false
    ))
}
