/*
 * Gives this screen the navigation actions of the whole graph. Each one forwards its arguments
 * unchanged to MobileNavigationDirections, so every screen builds the same NavDirections. The
 * private constructor leaves the companion functions as the only way in.
 */
package com.galsaro.betcodes.ui.fragment

import androidx.navigation.NavDirections
import com.galsaro.betcodes.MobileNavigationDirections
import com.galsaro.betcodes.domain.model.BetCode

class FragmentBlockedPermanentlyDirections private constructor() {
    companion object {

        fun homeToCodeDetails(
                betId: String,
                betCode: BetCode?
        ): NavDirections = MobileNavigationDirections.homeToCodeDetails(betId, betCode)

        /**
         * When only popToId is passed, watchToRemoveLimited goes through as false.
         */
        fun actionGlobalNavigationBlocked(
                popToId: Int,
                watchToRemoveLimited: Boolean = false
        ): NavDirections = MobileNavigationDirections.actionGlobalNavigationBlocked(popToId, watchToRemoveLimited)

        fun actionGlobalNavigationBlockedPermanently(): NavDirections = MobileNavigationDirections.actionGlobalNavigationBlockedPermanently()
    }
}
