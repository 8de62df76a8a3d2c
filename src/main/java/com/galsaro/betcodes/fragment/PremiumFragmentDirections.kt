/*
 * Exposes two global navigation actions under this fragment's name, each delegating directly to
 * the matching MobileNavigationDirections function.
 */
package com.galsaro.betcodes.fragment

import androidx.navigation.NavDirections
import com.galsaro.betcodes.MobileNavigationDirections

class PremiumFragmentDirections private constructor() {
  companion object {
    fun actionGlobalNavigationBlocked(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationBlocked()

    fun actionGlobalNavigationBlockedPermanently(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationBlockedPermanently()
  }
}
