/*
 * Holds the two navigation arguments of the bet-code detail screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "betId" and "betCode". The writers store betCode as
 * Parcelable when BetCode implements it, else as Serializable, else they throw. The readers demand
 * both keys and a non-null betId but accept a null betCode, so each reader pairs with the matching
 * writer.
 */
package com.galsaro.betcodes.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.galsaro.betcodes.domain.model.BetCode
import java.io.Serializable

data class CodeDetailFragment2Args(
  val betId: String,
  val betCode: BetCode?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("betId", this.betId)
    // The check is made on the BetCode class, not on the value, so the branch is the same for
    // every call and a null betCode still takes it, storing a null entry under "betCode".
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

  /**
   * Mirrors toBundle with the same keys and branch order, so fromSavedStateHandle can read the
   * result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("betId", this.betId)
    if (Parcelable::class.java.isAssignableFrom(BetCode::class.java)) {
      result.set("betCode", this.betCode as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(BetCode::class.java)) {
      result.set("betCode", this.betCode as Serializable?)
    } else {
      throw UnsupportedOperationException(BetCode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CodeDetailFragment2Args {
      // Lets the Bundle unparcel BetCode with the app's classes when get reads it below.
      bundle.setClassLoader(CodeDetailFragment2Args::class.java.getClassLoader())
      val __betId : String?
      if (bundle.containsKey("betId")) {
        __betId = bundle.getString("betId")
        // A present key holding null is refused here, e.g. putString("betId", null) fails on this
        // check rather than on the missing-key error.
        if (__betId == null) {
          throw IllegalArgumentException("Argument \"betId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"betId\" is missing and does not have an android:defaultValue")
      }
      val __betCode : BetCode?
      if (bundle.containsKey("betCode")) {
        if (Parcelable::class.java.isAssignableFrom(BetCode::class.java) ||
            Serializable::class.java.isAssignableFrom(BetCode::class.java)) {
          // get returns the stored object untyped; the cast keeps null as null and throws
          // ClassCastException for a value of any other type.
          __betCode = bundle.get("betCode") as BetCode?
        } else {
          throw UnsupportedOperationException(BetCode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The key must exist even though betCode is nullable: a Bundle from toBundle with betCode
        // = null passes, one that never wrote the key fails.
        throw IllegalArgumentException("Required argument \"betCode\" is missing and does not have an android:defaultValue")
      }
      return CodeDetailFragment2Args(__betId, __betCode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CodeDetailFragment2Args {
      val __betId : String?
      if (savedStateHandle.contains("betId")) {
        __betId = savedStateHandle["betId"]
        if (__betId == null) {
          throw IllegalArgumentException("Argument \"betId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"betId\" is missing and does not have an android:defaultValue")
      }
      val __betCode : BetCode?
      if (savedStateHandle.contains("betCode")) {
        if (Parcelable::class.java.isAssignableFrom(BetCode::class.java) ||
            Serializable::class.java.isAssignableFrom(BetCode::class.java)) {
          __betCode = savedStateHandle["betCode"]
        } else {
          throw UnsupportedOperationException(BetCode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"betCode\" is missing and does not have an android:defaultValue")
      }
      return CodeDetailFragment2Args(__betId, __betCode)
    }
  }
}
