/*
 * Copies each keyboard open or closed report into the shared MutableState, so composables reading
 * it recompose.
 */
package com.galsaro.betcodes.ui.fragment

import androidx.compose.runtime.MutableState

class KeyboardVisibilityListener(private val isKeyboardVisibleDelegate: MutableState<Boolean>) :
    Function1<Boolean, Unit> {
    override fun invoke(isKeyboardOpen: Boolean) {
        isKeyboardVisibleDelegate.value = isKeyboardOpen
    }
}
