package com.galsaro.betcodes.utils.xtentions

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdSize
import timber.log.Timber

/**
 * A null message shows no toast and only logs an error. requireActivity throws if the fragment is
 * not attached.
 */
fun Fragment.toast(msg: String?, duration: Int = Toast.LENGTH_SHORT) {
    msg?.run { Toast.makeText(requireActivity(), this, duration).show() }
        ?: Timber.tag("Toast").e("null message provided for toast extention function")
}

fun Fragment.getAdSize(view: View): AdSize {
    // Determine the screen width to use for the ad width.
    val display = requireActivity().windowManager.defaultDisplay
    // The display metrics supply both the density for the px-to-dp step and the screen width
    // fallback.
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)

    var widthPixels = view.width.toFloat()
    val density = outMetrics.density

    // Fall back to the screen width if the view has not been laid out yet.
    if (widthPixels == 0f) {
        widthPixels = outMetrics.widthPixels.toFloat()
    }

    // Adaptive banners take their width in dp. For example, a 1080 px wide view at density 2.75
    // gives 392 dp.
    val adWidth = (widthPixels / density).toInt()

    // Get adaptive ad size and return for setting on the ad view.
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireActivity(), adWidth)
}

fun Fragment.hideKeyboard() {
    val imm: InputMethodManager =
        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    var view = requireActivity().currentFocus
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
        view = View(activity)
    }
    imm.hideSoftInputFromWindow(view.windowToken, 0)
    view.clearFocus()
}
