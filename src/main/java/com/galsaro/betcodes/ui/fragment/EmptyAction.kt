/*
 * No-argument callback that does nothing, usable wherever a () -> Unit is required.
 */
package com.galsaro.betcodes.ui.fragment

object EmptyAction: () -> Unit { override fun invoke() {} }
