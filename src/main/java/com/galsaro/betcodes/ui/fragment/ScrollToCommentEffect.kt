/*
 * Suspends while animating listState to index localCommentList.size, so three comments scroll to
 * index 3.
 */
package com.galsaro.betcodes.ui.fragment

import com.galsaro.betcodes.domain.model.Comment

suspend fun scrollToCommentEffect(
    listState: androidx.compose.foundation.lazy.LazyListState,
    localCommentList: List<Comment>
) {
    listState.animateScrollToItem(localCommentList.size)
}
