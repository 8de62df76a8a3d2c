/*
 * Chooses the gray placeholder shown in the comment box from the user's isLimited flag. Limited
 * users are told they can't comment, and everyone else is prompted to write one.
 */
package com.galsaro.betcodes.ui.fragment

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.galsaro.betcodes.domain.model.User

class CommentPlaceholderText(
    private val loggedInUser: User
) {
    @Composable
    operator fun invoke() {
        Text(
            text = if (loggedInUser.isLimited) "You can't comment." else "Write your comment here",
            color = Color.Gray,
            fontSize = 16.sp
        )
    }
}
