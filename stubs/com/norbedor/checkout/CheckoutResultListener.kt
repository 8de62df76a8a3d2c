// Stand-in for the checkout payment SDK's CheckoutResultListener (the SDK is not served).
package com.norbedor.checkout

import com.norbedor.checkout.model.Transaction

interface CheckoutResultListener {
    fun onSuccess(transaction: Transaction)

    fun onError(exception: Throwable)

    fun onCancelled()
}
