/*
 * Builds NavDirections for three navigation actions. The companion's factory functions wrap their
 * arguments in private data classes. Each class's arguments getter packs those values into a fresh
 * Bundle on every read, under the argument names the destination looks up. The permanently-blocked
 * action carries no arguments, so it is a plain ActionOnlyNavDirections.
 */
package com.galsaro.betcodes

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galsaro.betcodes.domain.model.BetCode
import java.io.Serializable

/**
 * The constructor is private because only the companion's functions are meant to be used.
 */
class MobileNavigationDirections private constructor() {
  private data class HomeToCodeDetails(
    val betId: String,
    val betCode: BetCode?
  ) : NavDirections {
    public override val actionId: Int = R.id.homeToCodeDetails

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("betId", this.betId)
        // The branch is chosen from BetCode's class at runtime. A Parcelable BetCode is stored
        // with putParcelable and a Serializable one with putSerializable; any other type makes
        // every read of arguments throw. A null betCode passes through either cast and is stored
        // as null.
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

  /**
   * Both keys are always written, so FragmentBlockedArgs finds popToId even when the caller
   * passes none.
   */
  private data class ActionGlobalNavigationBlocked(
    val popToId: Int = -1,
    val watchToRemoveLimited: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_navigation_blocked

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("popToId", this.popToId)
        result.putBoolean("watchToRemoveLimited", this.watchToRemoveLimited)
        return result
      }
  }

  public companion object {
    public fun homeToCodeDetails(betId: String, betCode: BetCode?): NavDirections =
        HomeToCodeDetails(betId, betCode)

    public fun actionGlobalNavigationBlocked(popToId: Int = -1, watchToRemoveLimited: Boolean =
        false): NavDirections = ActionGlobalNavigationBlocked(popToId, watchToRemoveLimited)

    public fun actionGlobalNavigationBlockedPermanently(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_navigation_blocked_permanently)
  }
}
