/*
 * Callback that accepts a BetCode and ignores it.
 */
package com.galsaro.betcodes.ui.fragment

import com.galsaro.betcodes.domain.model.BetCode

object EmptyBetCodeAction : Function1<BetCode, Unit> { override fun invoke(betCode: BetCode) {} }
