// Stand-in for the checkout payment SDK's ChargeParams (the SDK is not served): what a charge asks
// for; amount is in the currency's smallest unit.
package com.norbedor.checkout.model

data class ChargeParams(
    val publicKey: String,
    val email: String,
    val amount: Long,
    val currency: String,
    val subaccount: String? = null,
)
