/*
 * Renders a comment as a row. A weighted column holds the author id, the comment text and the
 * formatted time, with the two outer lines at half the opacity of the current content colour.
 * Pressing the flag creates a ReportCommentFragment for this comment and shows it on the host
 * activity's fragment manager under the tag "report".
 */
package com.galsaro.betcodes.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity

import com.galsaro.betcodes.domain.model.Comment
import com.galsaro.betcodes.ui.fragment.ReportCommentFragment
import com.galsaro.betcodes.utils.formatTimePosted

/**
 * One comment: its author, text and time, with a flag button that opens the report dialog.
 */
@Composable
fun CommentItemUi(comment: Comment) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 4.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the column all the width the icon button leaves free, so long comments
        // wrap instead of pushing the flag off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = comment.userID,
                fontSize = 12.sp,
                color = LocalContentColor.current.copy(alpha = .5f)
            )
            Text(text = comment.comment, fontSize = 16.sp)
            Text(
                text = comment.timePosted.formatTimePosted(),
                fontSize = 12.sp,
                color = LocalContentColor.current.copy(alpha = .5f)
            )
        }
        // The cast requires LocalContext to be the FragmentActivity itself. Any other context,
        // such as a ContextWrapper, makes the click throw ClassCastException.
        IconButton(
            onClick = {
                ReportCommentFragment.newInstance(comment)
                    .show((context as FragmentActivity).supportFragmentManager, "report")
            }
        ) {
            Icon(
                imageVector = Icons.Outlined.Flag,
                contentDescription = "Report comment",
                tint = LocalContentColor.current.copy(alpha = .5f)
            )
        }
    }
}
