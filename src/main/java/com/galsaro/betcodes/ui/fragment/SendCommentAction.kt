/*
 * Handles a press of the send button. A limited user is sent to the blocked screen. For any other
 * user, the trimmed comment is sent with the current bet code, along with a callback that clears
 * the text through onCommentChanged("").
 */
package com.galsaro.betcodes.ui.fragment

import androidx.navigation.fragment.findNavController
import com.galsaro.betcodes.R
import com.galsaro.betcodes.domain.model.BetCode
import com.galsaro.betcodes.domain.model.User
import com.galsaro.betcodes.utils.xtentions.safeNavigate

class SendCommentAction(
    private val loggedInUser: User,
    private val fragment: CodeDetailFragment2,
    private val betCode: BetCode?,
    private val commentStr: String,
    private val onCommentChanged: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (loggedInUser.isLimited) {
            fragment.findNavController().safeNavigate(
                CodeDetailFragment2Directions.betCodeDetailsToBlocked(R.id.navigation_code_details2, true)
            )
        } else {
            // When betCode is null, nothing is sent and the text stays, so a press made before the
            // code is available has no effect.
            betCode?.let {
                fragment.sendComment(
                    commentStr.trim(),
                    it.code,
                    { onCommentChanged("") }
                )
            }
        }
    }
}
