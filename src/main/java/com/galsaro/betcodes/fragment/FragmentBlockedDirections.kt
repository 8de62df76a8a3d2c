/*
 * Exposes the two global navigation actions, to the blocked and the permanently blocked
 * destinations, by delegating each one to MobileNavigationDirections.
 */
package com.galsaro.betcodes.fragment

import androidx.navigation.NavDirections
import com.galsaro.betcodes.MobileNavigationDirections

class FragmentBlockedDirections private constructor() {
  companion object {
    fun actionGlobalNavigationBlocked(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationBlocked()

    fun actionGlobalNavigationBlockedPermanently(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationBlockedPermanently()
  }
}
