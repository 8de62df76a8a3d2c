/*
 * Adds one lazy-list item per stored comment. Each item is drawn by CommentItemContent, which gets
 * the whole list and that item's index.
 */
package com.galsaro.betcodes.ui.fragment

import androidx.compose.foundation.lazy.LazyListScope
import com.galsaro.betcodes.domain.model.Comment

class CommentListContent(
    private val localCommentList: List<Comment>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // With no key, items are identified by position. An empty list adds nothing.
        lazyColumn.items(
            count = localCommentList.size,
            key = null,
            contentType = { null },
            itemContent = { CommentItemContent(localCommentList, it) }
        )
    }
}
