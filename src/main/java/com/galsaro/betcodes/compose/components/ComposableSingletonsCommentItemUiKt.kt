package com.galsaro.betcodes.compose.components

import androidx.compose.runtime.Composable
import com.galsaro.betcodes.domain.model.Comment
import java.util.Date

internal object ComposableSingletonsCommentItemUiKt {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        CommentItemUi(
            Comment(
                "","","","","",Date()
            )
        )
    }
}
