// Stand-in for Play Billing's BillingClient and its listeners (the Play Store is not here). It
// connects at once with OK, owns no purchases, and never charges: a billing flow answers
// ITEM_UNAVAILABLE through the PurchasesUpdatedListener, so premium is never granted.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    var isReady = false
        private set

    fun startConnection(stateListener: BillingClientStateListener) {
        isReady = true
        stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val result = BillingResult(BillingResponseCode.ITEM_UNAVAILABLE)
        listener?.onPurchasesUpdated(result, null)
        return result
    }

    // No purchase is ever owned, so there is none to acknowledge.
    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.ITEM_NOT_OWNED))
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases() = this

        fun build() = BillingClient(listener)
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_UNAVAILABLE = 4
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object SkuType {
        const val SUBS = "subs"
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

data class BillingResult(val responseCode: Int)

interface BillingClientStateListener {
    fun onBillingServiceDisconnected()

    fun onBillingSetupFinished(billingResult: BillingResult)
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}
