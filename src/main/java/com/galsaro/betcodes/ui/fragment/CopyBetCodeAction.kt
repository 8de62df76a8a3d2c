/*
 * Click handler that passes the bet code's code to the fragment and skips null codes.
 */
package com.galsaro.betcodes.ui.fragment

import com.galsaro.betcodes.domain.model.BetCode

class CopyBetCodeAction(private val betCode: BetCode?, private val fragment: CodeDetailFragment2): () -> Unit {
    override fun invoke() {
        betCode?.code?.let { fragment.copyBetCode(it) }
    }
}
