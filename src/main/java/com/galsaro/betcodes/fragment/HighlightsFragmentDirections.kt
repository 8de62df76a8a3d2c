/*
 * Holds the navigation actions for this screen. The private constructor leaves only the two
 * companion functions, and each returns the matching global action from
 * MobileNavigationDirections.
 */
package com.galsaro.betcodes.fragment

import androidx.navigation.NavDirections

class HighlightsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalNavigationBlocked(): NavDirections =
        com.galsaro.betcodes.MobileNavigationDirections.actionGlobalNavigationBlocked()

    fun actionGlobalNavigationBlockedPermanently(): NavDirections =
        com.galsaro.betcodes.MobileNavigationDirections.actionGlobalNavigationBlockedPermanently()
  }
}
