/*
 * Renders a full-width banner that shows a date as bold 18 sp text, formatted by the
 * getDateForDateStamp extension, and adds a themed preview of it.
 */
package com.galsaro.betcodes.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsaro.betcodes.compose.ui.theme.SureBetCodesTheme
import com.galsaro.betcodes.utils.getDateForDateStamp
import java.util.Date

@Composable
fun DateStamp(timestamp: Date) {
    // Background comes before padding in the modifier chain, so the tinted primary color also
    // fills the 8 dp inset around the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary.copy(alpha = .3f))
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The date's format comes from getDateForDateStamp alone. The Row only places the text at
        // the top start.
        Text(
            text = timestamp.getDateForDateStamp(),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun DateStampPreview() {
    // The theme wrapper lets MaterialTheme.colorScheme.primary resolve to the app's colors in the
    // preview.
    SureBetCodesTheme {
        DateStamp(timestamp = Date())
    }
}
