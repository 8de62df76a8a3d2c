package com.galsaro.betcodes.utils

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.util.WeakHashMap

object KeyboardUtils {

    // One listener per window: a screen calls this on every start, so a newer call replaces the
    // listener it added before instead of piling them up.
    private val listeners = WeakHashMap<View, ViewTreeObserver.OnGlobalLayoutListener>()

    /**
     * Calls listener with true when the soft keyboard opens and false when it closes, checked on
     * every layout pass of the activity's window.
     */
    fun addKeyboardToggleListener(activity: Activity, listener: (Boolean) -> Unit) {
        val root: View = activity.window.decorView
        var wasVisible: Boolean? = null
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val isVisible = ViewCompat.getRootWindowInsets(root)
                ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
            if (isVisible != wasVisible) {
                wasVisible = isVisible
                listener(isVisible)
            }
        }
        listeners.put(root, layoutListener)?.let { root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /** Removes the listener that addKeyboardToggleListener added to the activity's window. */
    fun removeKeyboardToggleListener(activity: Activity) {
        val root: View = activity.window.decorView
        listeners.remove(root)?.let { root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
    }
}
