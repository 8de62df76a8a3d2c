/*
 * Supplies navigation actions for the no-risk screen. Each companion function forwards its
 * arguments unchanged to MobileNavigationDirections and returns the NavDirections it builds, so no
 * routes are defined here.
 */
package com.galsaro.betcodes.ui.fragment

import androidx.navigation.NavDirections
import com.galsaro.betcodes.MobileNavigationDirections
import com.galsaro.betcodes.domain.model.BetCode

class NoRiskFragmentDirections private constructor() {
  companion object {
    public fun homeToCodeDetails(betId: String, betCode: BetCode?): NavDirections =
        MobileNavigationDirections.homeToCodeDetails(betId, betCode)

    /**
     * watchToRemoveLimited defaults to false, so a caller may pass only popToId.
     */
    public fun actionGlobalNavigationBlocked(popToId: Int, watchToRemoveLimited: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationBlocked(popToId, watchToRemoveLimited)

    public fun actionGlobalNavigationBlockedPermanently(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationBlockedPermanently()
  }
}
