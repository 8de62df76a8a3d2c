/*
 * Tracks whether this device's user has a subscription by merging two sources into one
 * SubscribedStatus LiveData: a document in the subscribers collection keyed by the Android ID, and
 * Google Play Billing subscription purchases. On construction it starts listening to that
 * document, then builds a BillingClient and connects it. Once billing setup succeeds, it loads the
 * product details first and then queries owned subscriptions. Purchases from that query or from
 * the update listener pass through processPurchases, which acknowledges purchased ones. Every
 * status change copies the current value, so fields that one source does not set are carried over
 * from the other.
 */
package com.galsaro.betcodes.viewmodels

import android.app.Application
import android.content.Context
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.galsaro.betcodes.model.SubscribedStatus
import com.galsaro.betcodes.model.Subscriber
import com.galsaro.betcodes.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SubscriptionViewModel(application: Application) : AndroidViewModel(application) {

    val context: Context = application

    /**
     * Set only by querySkuDetails from the first returned product; while it is null,
     * acknowledgePurchase refuses to acknowledge anything.
     */
    var skuDetails: SkuDetails? = null

    /**
     * Starts from a default SubscribedStatus so that value is non-null and the copy calls below
     * have something to copy; updates use postValue because they arrive from billing and snapshot
     * callbacks.
     */
    internal val _subscribedStatus = MutableLiveData(SubscribedStatus())
    val subscribedStatus: LiveData<SubscribedStatus> get() = _subscribedStatus

    /**
     * Used as the subscriber document ID; when it is null, the subscriber check is skipped
     * entirely.
     */
    var androidId : String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    internal lateinit var _billingClient: BillingClient
    val billingClient: BillingClient get() = _billingClient

    /**
     * Declared before init, as is purchasesUpdatedListener, because property initializers run in
     * order and init hands both to the billing client.
     */
    private val billingClientStateListener = object : BillingClientStateListener {

        override fun onBillingServiceDisconnected() {
            // Reconnecting goes through connectToBillingService, which does nothing if the client
            // already reports ready.
            viewModelScope.launch(Dispatchers.IO) {
                connectToBillingService()
            }
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // Any setup result other than OK is dropped here with no retry.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                viewModelScope.launch(Dispatchers.IO) {
                    // Because querySkuDetails suspends until its result is stored, skuDetails is
                    // already set, if a product came back, before purchases are queried and
                    // acknowledged.
                    querySkuDetails()
                    queryPurchases()
                    withContext(Dispatchers.Main) {
                        Timber.d("billing setup finished")
                    }
                }
            }
        }
    }

    // PurchasesUpdatedListener interface implementation
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // purchase flow completed successfully
                    purchases?.let { processPurchases(it.toSet()) }
                }
                // The store reports the subscription as already owned, so the existing purchase is
                // fetched and processed the normal way.
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    // we have already a valid purchase we just query this already valid purchase here
                    viewModelScope.launch(Dispatchers.IO) {
                        queryPurchases()
                    }
                }
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    // user canceled the purchase flow
                    Timber.d("purchase flow cancelled by user")
                }
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                    // we just try to reconnect
                    connectToBillingService()
                }
                else -> {
                    Timber.e("Failed to onPurchasesUpdated")
                }
            }
        }

    init {
        Timber.tag("subscribedStatus").d("view model init")
        androidId?.let {
            Timber.d("androidId : $it")
            checkPaystackSubscription(it)
        }
        _billingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        connectToBillingService()
    }

    private fun connectToBillingService() {
        // The isReady guard stops a second connection from starting while the client is connected.
        if (!_billingClient.isReady) _billingClient.startConnection(billingClientStateListener)
    }

    /**
     * Asks for the details of one subscription product; a null or empty result leaves skuDetails
     * as it was.
     */
    private suspend fun querySkuDetails() {
        val skuList = ArrayList<String>()
        skuList.add("emperor95.premium")
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
        val skuDetailsResult = withContext(Dispatchers.IO) {
            _billingClient.querySkuDetails(params.build())
        }
        val skuDetailsList = skuDetailsResult.skuDetailsList
        if (!skuDetailsList.isNullOrEmpty())
            skuDetails = skuDetailsList[0]
    }

    /**
     * Runs on the main dispatcher and switches to IO only for the billing call, then collects the
     * purchases into a set for processPurchases.
     */
    fun queryPurchases() = viewModelScope.launch {
        val result = HashSet<Purchase>()
        val subsPurchases =
            withContext(Dispatchers.IO) {
                _billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS)
            }
        result.addAll(subsPurchases.purchasesList)
        processPurchases(result)
    }

    private fun processPurchases(purchases: Set<Purchase>) {
        // With no purchases, both Play Store flags are posted as false; the subscriber flag is
        // kept.
        if (purchases.isEmpty()) {
            Timber.d("no purchase available")
            _subscribedStatus.postValue(_subscribedStatus.value?.copy(isAcknowledged = false, isSubscribedPlayStore = false))
            return
        }
        for (purchase in purchases) {
            // Only PURCHASED entries are acknowledged, so pending purchases leave the status
            // unchanged.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                acknowledgePurchase(purchase)
            }
        }
    }

    private fun acknowledgePurchase(purchase: Purchase) {
        if (skuDetails == null) {
            Timber.e("Could not find SkuDetails to acknowledge purchase")
            return
        }
        acknowledge(purchase.purchaseToken)
    }

    private fun acknowledge(purchaseToken: String) {
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()

        // The result arrives in a callback; only an OK response sets isAcknowledged to true, and
        // any other response is just logged.
        _billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            // purchase has been acknowledged, now we grant user entitlement
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                viewModelScope.launch(Dispatchers.Main) {
                    Timber.d("grant user entitlement here ...")
                    _subscribedStatus.postValue(_subscribedStatus.value?.copy(isAcknowledged = true, isSubscribedPlayStore = false))
                }
            } else Timber.e("Failed to acknowledge purchase $billingResult")
        }
    }

    /**
     * The snapshot listener stays registered, so the status follows later changes to the document.
     * The catch covers only exceptions thrown while the listener is being set up, not those inside
     * the callback.
     */
    private fun checkPaystackSubscription(uid: String) = viewModelScope.launch {
        try {
            val docRef = Constants.subscribersRef.document(uid)
            docRef.addSnapshotListener { snapshot, e ->
                if (snapshot != null) {
                    // The error is only checked when a snapshot is present; if the snapshot is
                    // null, the callback does nothing.
                    if (e != null) {
                        Timber.w("Listen failed: ${e.localizedMessage}")
                        return@addSnapshotListener
                    }
                    if (snapshot.exists()) {
                        val subscriber = snapshot.toObject(Subscriber::class.java)
                        Timber.tag("subscribedStatus").d(subscriber.toString())
                        // The subscriber flag becomes true only if the document exists and
                        // converts to a Subscriber; a missing document sets it to false.
                        if (subscriber != null) _subscribedStatus.postValue(_subscribedStatus.value?.copy(isSubscribedPaystack = true, isSubscribedPlayStore = false))
                    } else {
                       _subscribedStatus.postValue(_subscribedStatus.value?.copy(isSubscribedPaystack = false, isSubscribedPlayStore = false))
                    }
                }
            }
        } catch (e: Exception) {
            Timber.d("Exception: ${e.localizedMessage}")
        }
    }
}
