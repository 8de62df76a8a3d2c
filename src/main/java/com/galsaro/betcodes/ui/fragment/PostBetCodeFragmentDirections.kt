/*
 * Supplies the same three navigation actions for the post-bet-code screen, each forwarding its
 * arguments unchanged to MobileNavigationDirections. A null betCode is passed on as is to the
 * code-details action.
 */
package com.galsaro.betcodes.ui.fragment

import androidx.navigation.NavDirections
import com.galsaro.betcodes.MobileNavigationDirections
import com.galsaro.betcodes.domain.model.BetCode

/**
 * The private constructor stops instances being created, so callers use only the companion
 * functions.
 */
class PostBetCodeFragmentDirections private constructor() {
  companion object {
    public fun homeToCodeDetails(betId: String, betCode: BetCode?): NavDirections =
        MobileNavigationDirections.homeToCodeDetails(betId, betCode)

    /**
     * Leaving out watchToRemoveLimited passes false on to the shared action.
     */
    public fun actionGlobalNavigationBlocked(popToId: Int, watchToRemoveLimited: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationBlocked(popToId, watchToRemoveLimited)

    public fun actionGlobalNavigationBlockedPermanently(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationBlockedPermanently()
  }
}
