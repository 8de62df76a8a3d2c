/*
 * Cuts edited comment text to maxCommentLength before passing it on, and moves focus to the right
 * when the input was too long.
 */
package com.galsaro.betcodes.ui.fragment

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class CommentLengthHandler(
    private val onCommentChanged: (String) -> Unit,
    private val maxCommentLength: Int,
    private val focusManager: FocusManager
) : Function1<String, Unit> {
    override fun invoke(newComment: String) {
        val limitedComment = newComment.take(maxCommentLength)
        onCommentChanged(limitedComment)

        // This tests the uncut input. A 205-character paste with a limit of 200 forwards 200
        // characters and also shifts focus.
        if (newComment.length > maxCommentLength) {
            focusManager.moveFocus(FocusDirection.Right)
        }
    }
}
