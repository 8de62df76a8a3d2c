/*
 * Shows a right-aligned counter across the full width, giving the comment's current character
 * count against the allowed maximum.
 */
package com.galsaro.betcodes.ui.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

class CommentCountText(
    private val commentStr: String,
    private val maxCommentLength: Int
) {
    @Composable
    operator fun invoke() {
        // For example, a 12-character comment with a limit of 200 reads "12 / 200".
        Text(
            text = "${commentStr.length} / $maxCommentLength",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.End
        )
    }
}
