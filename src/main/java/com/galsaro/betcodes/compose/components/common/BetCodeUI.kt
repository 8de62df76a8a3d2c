/*
 * Renders one bet code as a single clickable row: the booking code on the left, the bookmaker
 * image with an optional comment count in the middle, and the odds and formatted posting time on
 * the right. A tap anywhere on the row hands the same BetCode back through onBetCodeClick, so the
 * caller decides what happens next. The preview builds a sample BetCode and passes a click handler
 * that does nothing.
 */
package com.galsaro.betcodes.compose.components.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Comment
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galsaro.betcodes.R
import com.galsaro.betcodes.domain.model.BetCode
import com.galsaro.betcodes.utils.formatTimePosted
import com.galsaro.betcodes.utils.xtentions.getBookmakerImage

import java.util.Date

/**
 * The caller's modifier is applied before clickable, so any padding the caller adds sits outside
 * the ripple and the grey background. The 10dp padding comes after background, so the background
 * and ripple cover the padded area.
 */
@Composable
fun BetCodeUI(
    betCode: BetCode,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Gray.copy(alpha = 0.5f),
    showComments: Boolean = true,
    onBetCodeClick: (BetCode) -> Unit
) {
    // Bounded keeps the ripple clipped to the row's bounds. The ripple is tinted with the primary
    // colour at half alpha.
    val indication = ripple(
        bounded = true,
        color = colorResource(id = R.color.colorPrimary).copy(alpha = 0.5f)
    )
    // Remembered so the same interaction source survives recomposition, and a press in progress is
    // not lost when the row redraws.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .clickable(interactionSource = interactionSource, indication = indication) {
                // Passes the row's own betCode, so a list of rows can share one handler and still
                // tell which item was tapped.
                onBetCodeClick(betCode)
            }
            .background(backgroundColor)
            .padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Booking Code Section
        Column(
            modifier = Modifier
                .weight(.3f),
        ) {
            Text(text = "Booking Code", fontSize = 12.sp)
            Text(
                text = betCode.code,
                color = colorResource(id = R.color.bet_code_color),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // Bookmaker Image and comments
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The middle column has no weight, so it is measured first at about the 80dp image
            // width. The two columns weighted 0.3 then split the remaining width equally between
            // them.
            Image(
                painter = painterResource(id = betCode.bookmaker.getBookmakerImage()),
                contentDescription = "Bookmaker Image",
                modifier = Modifier
                    .width(80.dp)
            )
            // When showComments changes, the count row animates in or out. Once the exit animation
            // finishes the row is removed, and the column shrinks to just the image.
            AnimatedVisibility(visible = showComments) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon and the count both use the current content colour at 0.5 alpha, so
                    // they follow the surrounding theme instead of a fixed colour.
                    Icon(
                        imageVector = Icons.Filled.Comment,
                        contentDescription = "total comments",
                        modifier = Modifier.size(14.dp),
                        tint = LocalContentColor.current.copy(alpha = .5f)
                    )
                    // The count is shown as its plain integer; for example, 12 displays as "12".
                    Text(
                        text = betCode.commentCount.toString(),
                        fontSize = 12.sp,
                        color = LocalContentColor.current.copy(alpha = .5f)
                    )
                }
            }
        }

        // Odds and time posted Section
        Column(
            modifier = Modifier
                .weight(.3f),
            horizontalAlignment = Alignment.End
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Odds:",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
                // The odds are a string shown exactly as stored; for example, "34.50" keeps its
                // trailing zero.
                Text(
                    text = betCode.odds,
                    color = LocalContentColor.current.copy(alpha = .7f),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Converted to display text by the formatTimePosted extension, then drawn in the dark
            // primary colour.
            Text(
                text = betCode.timePosted.formatTimePosted(),
                fontSize = 13.sp,
                color = colorResource(id = R.color.colorPrimaryDark)
            )
        }
    }
}

@Preview
@Composable
private fun BetCodeUIPreview() {
    // The arguments are positional and follow BetCode's constructor order. The trailing empty
    // lambda is onBetCodeClick, so taps do nothing in the preview.
    BetCodeUI(
        betCode = BetCode(
            "id1",
            "HDJ6BN",
            "SportyBet GH",
            "34.50",
            "uid",
            null,
            null,
            12,
            Date()
        )
    ) {

    }
}
