/*
 * Singleton no-op click handler, passed as the suggest button's onClick.
 */
package com.galsaro.betcodes.ui.fragment

object EmptyOutlinedButtonAction : () -> Unit { override fun invoke() {} }
