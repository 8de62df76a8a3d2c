/*
 * A comment-change callback that does nothing, usable wherever a (String) -> Unit handler is
 * required.
 */
package com.galsaro.betcodes.ui.fragment

object CodeDetailScreenPreviewCommentChanged : Function1<String, Unit> {
    override fun invoke(it: String) {
        // No-op in preview
    }
}
