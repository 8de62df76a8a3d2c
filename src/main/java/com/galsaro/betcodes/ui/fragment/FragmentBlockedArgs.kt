/*
 * Holds the blocked screen's two navigation arguments and converts them to and from a Bundle and a
 * SavedStateHandle. All four conversions use the keys "popToId" and "watchToRemoveLimited". Both
 * readers require popToId and throw if it is missing. watchToRemoveLimited falls back to false
 * when absent, matching the constructor default.
 */
package com.galsaro.betcodes.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FragmentBlockedArgs(
  val popToId: Int,
  val watchToRemoveLimited: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("popToId", this.popToId)
    result.putBoolean("watchToRemoveLimited", this.watchToRemoveLimited)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("popToId", this.popToId)
    result.set("watchToRemoveLimited", this.watchToRemoveLimited)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentBlockedArgs {
      // Points the bundle at this class's class loader before any values are read from it.
      bundle.classLoader = FragmentBlockedArgs::class.java.classLoader
      val __popToId : Int
      if (bundle.containsKey("popToId")) {
        // The key is checked first because getInt returns 0 for a missing key, which could not be
        // told apart from a real 0.
        __popToId = bundle.getInt("popToId")
      } else {
        throw IllegalArgumentException("Required argument \"popToId\" is missing and does not have an android:defaultValue")
      }
      val __watchToRemoveLimited : Boolean
      if (bundle.containsKey("watchToRemoveLimited")) {
        __watchToRemoveLimited = bundle.getBoolean("watchToRemoveLimited")
      } else {
        // A missing key gets the same default as the constructor, so both readers agree.
        __watchToRemoveLimited = false
      }
      return FragmentBlockedArgs(__popToId, __watchToRemoveLimited)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentBlockedArgs {
      val __popToId : Int?
      if (savedStateHandle.contains("popToId")) {
        __popToId = savedStateHandle["popToId"]
        // A key that is present but holds null is rejected. This differs from a missing optional
        // key, which falls back to the default.
        if (__popToId == null) {
          throw IllegalArgumentException("Argument \"popToId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"popToId\" is missing and does not have an android:defaultValue")
      }
      val __watchToRemoveLimited : Boolean?
      if (savedStateHandle.contains("watchToRemoveLimited")) {
        __watchToRemoveLimited = savedStateHandle["watchToRemoveLimited"]
        if (__watchToRemoveLimited == null) {
          throw IllegalArgumentException("Argument \"watchToRemoveLimited\" of type boolean does not support null values")
        }
      } else {
        __watchToRemoveLimited = false
      }
      return FragmentBlockedArgs(__popToId, __watchToRemoveLimited)
    }
  }
}
