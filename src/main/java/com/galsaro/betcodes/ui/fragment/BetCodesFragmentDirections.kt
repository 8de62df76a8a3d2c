/*
 * Builds the navigation actions that leave the bet codes screen. One private action packs a bet id
 * and an optional bet code into a Bundle under the keys betId and betCode, one carries no
 * arguments, and the rest forward to the app-wide graph's actions. The private constructor leaves
 * the companion functions as the only entry point.
 */
package com.galsaro.betcodes.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galsaro.betcodes.MobileNavigationDirections
import com.galsaro.betcodes.R
import com.galsaro.betcodes.domain.model.BetCode
import java.io.Serializable

class BetCodesFragmentDirections private constructor() {
  private data class BetCodesToDetails2(
    val betId: String,
    val betCode: BetCode?
  ) : NavDirections {
    public override val actionId: Int = R.id.betCodesToDetails2

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("betId", this.betId)
        // The Bundle call is picked at runtime from how BetCode is declared, so reading arguments
        // throws every time if BetCode is neither Parcelable nor Serializable; a null betCode is
        // stored as null either way.
        if (Parcelable::class.java.isAssignableFrom(BetCode::class.java)) {
          result.putParcelable("betCode", this.betCode as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BetCode::class.java)) {
          result.putSerializable("betCode", this.betCode as Serializable?)
        } else {
          throw UnsupportedOperationException(BetCode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun betCodesToDetails2(betId: String, betCode: BetCode?): NavDirections =
        BetCodesToDetails2(betId, betCode)

    public fun toPostBetCode(): NavDirections = ActionOnlyNavDirections(R.id.toPostBetCode)

    public fun homeToCodeDetails(betId: String, betCode: BetCode?): NavDirections =
        MobileNavigationDirections.homeToCodeDetails(betId, betCode)

    public fun actionGlobalNavigationBlocked(popToId: Int, watchToRemoveLimited: Boolean = false):
        NavDirections = MobileNavigationDirections.actionGlobalNavigationBlocked(popToId,
        watchToRemoveLimited)

    public fun actionGlobalNavigationBlockedPermanently(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationBlockedPermanently()
  }
}
