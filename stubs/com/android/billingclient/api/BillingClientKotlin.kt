// Stand-in for Play Billing's Kotlin extensions (billing-ktx; the Play Store is not here): skus are
// answered as asked, and no purchase is ever owned.
package com.android.billingclient.api

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    SkuDetailsResult(params.skusList.map { SkuDetails(it) })

suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult = PurchasesResult(emptyList())
