// Stand-in for Play Billing's SkuDetails and its query (the Play Store is not here): a query
// answers one SkuDetails for each sku asked for, so the plan can be offered; buying it still fails.
package com.android.billingclient.api

class SkuDetails(val sku: String)

class SkuDetailsParams private constructor(val skusList: List<String>) {
    class Builder internal constructor() {
        private var skusList: List<String> = emptyList()

        fun setSkusList(skusList: List<String>) = apply { this.skusList = skusList.toList() }

        // Skus of every type are answered alike.
        fun setType(type: String) = this

        fun build() = SkuDetailsParams(skusList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class SkuDetailsResult(val skuDetailsList: List<SkuDetails>?)
