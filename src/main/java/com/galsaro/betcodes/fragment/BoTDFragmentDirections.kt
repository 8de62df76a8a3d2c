/*
 * Exposes the two global actions to the blocked destinations for this fragment by forwarding to
 * MobileNavigationDirections; the private constructor leaves only the companion functions.
 */
package com.galsaro.betcodes.fragment

import androidx.navigation.NavDirections

import com.galsaro.betcodes.MobileNavigationDirections

class BoTDFragmentDirections private constructor() {
  companion object {
    fun actionGlobalNavigationBlocked(): NavDirections = MobileNavigationDirections.actionGlobalNavigationBlocked()

    fun actionGlobalNavigationBlockedPermanently(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationBlockedPermanently()
  }
}
