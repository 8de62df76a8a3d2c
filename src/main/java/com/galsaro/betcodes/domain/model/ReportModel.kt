package com.galsaro.betcodes.domain.model

/**
 * A report of one comment by reporterId. blockCommenter also adds the commenter to the reporter's
 * blocked users.
 */
data class ReportModel(
    var betId: String,
    var commentId: String,
    var commenterId: String,
    var reporterId: String,
    var comment: String,
    var blockCommenter: Boolean
)
