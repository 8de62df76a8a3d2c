/*
 * Builds the navigation actions that leave the bet-code detail screen, and the private constructor
 * leaves only the companion factories. betCodeDetailsToBlocked wraps R.id.betCodeDetailsToBlocked
 * with its two arguments, while the other three factories forward unchanged to
 * MobileNavigationDirections.
 */
package com.galsaro.betcodes.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galsaro.betcodes.MobileNavigationDirections
import com.galsaro.betcodes.R
import com.galsaro.betcodes.domain.model.BetCode

class CodeDetailFragment2Directions private constructor() {
  private data class BetCodeDetailsToBlocked(
    public val popToId: Int,
    public val watchToRemoveLimited: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.betCodeDetailsToBlocked

    /**
     * Built afresh on each read; both keys are always written, so watchToRemoveLimited arrives as
     * false when the caller omits it.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("popToId", this.popToId)
        result.putBoolean("watchToRemoveLimited", this.watchToRemoveLimited)
        return result
      }
  }

  companion object {
    public fun betCodeDetailsToBlocked(popToId: Int, watchToRemoveLimited: Boolean = false):
        NavDirections = BetCodeDetailsToBlocked(popToId, watchToRemoveLimited)

    public fun homeToCodeDetails(betId: String, betCode: BetCode?): NavDirections =
        MobileNavigationDirections.homeToCodeDetails(betId, betCode)

    public fun actionGlobalNavigationBlocked(popToId: Int, watchToRemoveLimited: Boolean = false):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationBlocked(popToId,
        watchToRemoveLimited)

    public fun actionGlobalNavigationBlockedPermanently(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationBlockedPermanently()
  }
}
