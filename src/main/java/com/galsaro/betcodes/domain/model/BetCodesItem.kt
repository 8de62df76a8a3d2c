/*
 * Lets one list mix bet codes and native ads as a closed set of item types.
 */
package com.galsaro.betcodes.domain.model

import com.google.android.gms.ads.nativead.NativeAd

sealed class BetCodesItem {
    data class Code(
        val code: BetCode
    ): BetCodesItem()
    data class Ad(
        val nativeAd: NativeAd
    ): BetCodesItem()
}
