// Stand-in for the checkout payment SDK's ChargeResult (the SDK is not served). Not sealed: the
// caller's `when` over a nullable result has no null or else branch.
package com.norbedor.checkout.model

abstract class ChargeResult {
    data class Success(val transaction: Transaction) : ChargeResult()

    data class Error(val exception: Throwable) : ChargeResult()

    object Cancelled : ChargeResult()
}
