/*
 * Lists the navigation actions that can start from the blocked screen. Each one forwards its
 * arguments unchanged to MobileNavigationDirections. The private constructor leaves the companion
 * functions as the only way in.
 */
package com.galsaro.betcodes.ui.fragment

import androidx.navigation.NavDirections
import com.galsaro.betcodes.MobileNavigationDirections
import com.galsaro.betcodes.domain.model.BetCode

class FragmentBlockedDirections private constructor() {
  companion object {
    fun homeToCodeDetails(betId: String, betCode: BetCode?): NavDirections =
        MobileNavigationDirections.homeToCodeDetails(betId, betCode)

    /**
     * The default of false matches the FragmentBlockedArgs default.
     */
    fun actionGlobalNavigationBlocked(popToId: Int, watchToRemoveLimited: Boolean = false):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationBlocked(popToId,
        watchToRemoveLimited)

    fun actionGlobalNavigationBlockedPermanently(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationBlockedPermanently()
  }
}
