/*
 * Supplies a fragment's argument Bundle on demand, throwing IllegalStateException when the
 * fragment has none.
 */
package com.galsaro.betcodes.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: error("Fragment $fragment has null arguments")
    }
}
