// Stand-in for the checkout payment SDK's PayWithCheckout contract (the SDK is not served and its
// payment service is unreachable). It opens no payment screen and never charges: every charge
// answers at once with an error, so nothing is paid.
package com.norbedor.checkout.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norbedor.checkout.model.ChargeParams
import com.norbedor.checkout.model.ChargeResult

class PayWithCheckout : ActivityResultContract<ChargeParams, ChargeResult?>() {
    override fun getSynchronousResult(context: Context, input: ChargeParams): SynchronousResult<ChargeResult?> =
        SynchronousResult(ChargeResult.Error(IllegalStateException("The payment service cannot be reached; nothing was charged.")))

    // Neither is reached: getSynchronousResult always answers, so no activity is launched.
    override fun createIntent(context: Context, input: ChargeParams) = Intent()

    override fun parseResult(resultCode: Int, intent: Intent?): ChargeResult? = ChargeResult.Cancelled
}
