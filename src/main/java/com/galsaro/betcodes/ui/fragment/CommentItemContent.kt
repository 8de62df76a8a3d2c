/*
 * Renders the comment at index in items through CommentItemUi; an index outside items' bounds
 * throws.
 */
package com.galsaro.betcodes.ui.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.galsaro.betcodes.compose.components.CommentItemUi
import com.galsaro.betcodes.domain.model.Comment

@Composable
fun LazyItemScope.CommentItemContent(items: List<Comment>, index: Int) {
    CommentItemUi(comment = items[index])
}
