/*
 * Ignores its argument and always returns null; the Nothing? type fits any nullable result.
 */
package com.galsaro.betcodes.ui.fragment

object NullItemFunction : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?) = null
}
