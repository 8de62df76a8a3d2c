/*
 * Holds a ready-made composable lambda that renders CommentItemUi for a Comment built with
 * placeholder text fields and the current Date.
 */
package com.galsaro.betcodes.compose.components

import androidx.compose.runtime.Composable
import com.galsaro.betcodes.domain.model.Comment
import java.util.Date

internal object ComposableSingletonsCommentItemUiKt {
    @JvmField
    val emptyComment: @Composable () -> Unit = {
        CommentItemUi(
            Comment(
                "","","","","",Date()
            )
        )
    }
}
