/*
 * Shows premium picks from a Firestore query and lets the user subscribe either through Google
 * Play Billing or through a checkout library launched as an activity result contract. onCreateView
 * reads the device's Android ID and registers the checkout launcher, and both must be set before
 * onViewCreated wires the list, the observers and the two pay buttons. Activity-scoped view models
 * hold the shared state: subscribedStatus switches between the subscribe panels and the content,
 * appUpdate gates the alternate pay button, and subscriptionsStatus feeds the details dialog.
 * Purchases are queried again on every resume.
 */
package com.galsaro.betcodes.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.galsaro.betcodes.NavState
import com.galsaro.betcodes.R
import com.galsaro.betcodes.databinding.FragmentPremiumBinding
import com.galsaro.betcodes.databinding.ItemPremiumBinding
import com.galsaro.betcodes.databinding.SubscriptionDetailsBinding
import com.galsaro.betcodes.model.Premium
import com.galsaro.betcodes.model.Subscriber
import com.galsaro.betcodes.utils.Constants
import com.galsaro.betcodes.viewmodels.MainViewModel
import com.galsaro.betcodes.viewmodels.PremiumViewHolder
import com.galsaro.betcodes.viewmodels.SubscriptionViewModel
import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import com.google.firebase.firestore.Query
import com.norbedor.checkout.CheckoutResultListener
import com.norbedor.checkout.model.ChargeParams
import com.norbedor.checkout.model.ChargeResult
import com.norbedor.checkout.model.Transaction
import com.norbedor.checkout.ui.PayWithCheckout
import timber.log.Timber

/**
 * Acts as its own CheckoutResultListener: the launcher callback sends each ChargeResult case to
 * onSuccess, onError or onCancelled.
 */
class PremiumFragment : Fragment(), CheckoutResultListener {
    /**
     * Both view models are scoped to the activity, so their state is shared with other fragments
     * and outlives this fragment's view.
     */
    private val subViewModel: SubscriptionViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Built again by loadPremiumOdds on each onViewCreated and tied to the view lifecycle, so it
     * starts and stops listening with the view.
     */
    private lateinit var adapter: FirestoreRecyclerAdapter<Premium, PremiumViewHolder>
    private lateinit var options: FirestoreRecyclerOptions<Premium>
    private lateinit var binding:FragmentPremiumBinding
    private lateinit var requestForActivityResult:ActivityResultLauncher<ChargeParams>
    /**
     * Used both as the local part of the charge email and as the subaccount, so it must be read
     * before the alternate pay button can be pressed.
     */
    private lateinit var androidId:String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPremiumBinding.inflate(inflater, container, false)
        androidId = Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID)
        // The launcher uses the activity's result registry, and the result comes back to this
        // lambda rather than to a fragment callback.
        requestForActivityResult = registerForActivityResult(PayWithCheckout(),requireActivity().activityResultRegistry){ result: ChargeResult? ->
            when(result) {
                is ChargeResult.Success -> { onSuccess(result.transaction) }
                is ChargeResult.Error -> { onError(result.exception) }
                // Cancelled is matched by equality, not by type as the other two cases are.
                ChargeResult.Cancelled -> { onCancelled() }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tells the shared MainViewModel which screen is active before the rest of the view is
        // wired.
        mainViewModel.setNavState(NavState.Premium)
        loadPremiumOdds()

        // A null subscriber hides the info button; otherwise the click listener captures the
        // latest subscriber, so the dialog shows whichever value arrived last.
        mainViewModel.subscriptionsStatus.observe(viewLifecycleOwner,  { subscriber ->
            if (subscriber == null) {
                binding.btnInfo.visibility = View.GONE
            } else {
                binding.btnInfo.setOnClickListener {
                    showSubscriptionDetails(subscriber)
                }
            }
        })

        mainViewModel.appUpdate.observe(viewLifecycleOwner,{appUpdate ->
            binding.alternatePayCover.visibility = if (appUpdate.showAlternatePayMethod) View.GONE else View.VISIBLE
            binding.btnPayStack.isEnabled = appUpdate.showAlternatePayMethod
        })

        // Taps are ignored while skuDetails is null.
        binding.btnPay.setOnClickListener {
            val skuDetails = subViewModel.skuDetails
            if (skuDetails != null) {
                purchase(skuDetails)
            }
        }

        subViewModel.subscribedStatus.observe(viewLifecycleOwner,{
            Timber.tag("subscribedStatus").d("ss: %s", it)
            // A null status leaves the progress bar showing; any non-null status hides it, and
            // either flag being true is enough to show the content and hide both pay panels.
            if(it != null) {
                if (!it.isSubscribedPlayStore && !it.isSubscribedPaystack) {
                    binding.progressBar5.visibility = View.GONE
                    binding.constraintLayout.visibility = View.GONE
                    binding.subscribeLayout.visibility = View.VISIBLE
                    binding.payStackLayout.visibility = View.VISIBLE

                } else {
                    binding.progressBar5.visibility = View.GONE
                    binding.constraintLayout.visibility = View.VISIBLE
                    binding.subscribeLayout.visibility = View.GONE
                    binding.payStackLayout.visibility = View.GONE
                }
            }
        })

        binding.btnPayStack.setOnClickListener {
            val email = "$androidId@subscriber.example"
            // The amount works out to 32 * 100 = 3200 with currency GHS, and the Android ID is
            // passed again as the subaccount.
            val charge = ChargeParams(
                getPublicKeyFromManifest(requireContext()),
                email,
                32 * 100L,
                "GHS",
                subaccount = androidId
            )
            requestForActivityResult.launch(charge)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, which includes coming back from the billing or checkout
        // screen.
        subViewModel.queryPurchases()
    }

    private fun purchase(skuDetails: SkuDetails) {
        val billingFlowParams = BillingFlowParams
            .newBuilder()
            .setSkuDetails(skuDetails)
            .build()

        // launchBillingFlow returns a BillingResult; only a non-OK code is logged here, and the
        // purchase outcome itself is not handled in this method.
        subViewModel.billingClient.launchBillingFlow(requireActivity(), billingFlowParams)
            .takeIf { it.responseCode != BillingClient.BillingResponseCode.OK }
            ?.let { billingResult ->
                val error = "Failed to launch billing flow $billingResult"
                Timber.e(error)
            }
    }

    private fun loadPremiumOdds() {
        // Newest first by the timestamp field; the lifecycle owner makes the adapter start
        // listening on start and stop on stop without manual calls.
        options = FirestoreRecyclerOptions.Builder<Premium>()
            .setLifecycleOwner(viewLifecycleOwner)
            .setQuery(Constants.premiumRef.orderBy("timestamp", Query.Direction.DESCENDING), Premium::class.java)
            .build()

        adapter = object:FirestoreRecyclerAdapter<Premium, PremiumViewHolder>(options) {
            // The library empties its items on stop without telling the list, so the list is told
            // here; else the items that come back on start leave the list inconsistent and crash.
            override fun stopListening() { super.stopListening(); notifyDataSetChanged() }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):PremiumViewHolder {
                val binding = ItemPremiumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return PremiumViewHolder(binding)
            }

            override fun onBindViewHolder(holder: PremiumViewHolder, position: Int, model: Premium) {
                holder.bind(model)
            }

            override fun onDataChanged() {
                super.onDataChanged()
                // Called after each snapshot; the spinner is hidden either way, and the empty-list
                // text shows only when the query returned no items.
                if (itemCount > 0) {
                    binding.progressBar4.visibility = View.GONE
                    binding.txtNoGames.visibility = View.GONE
                } else {
                    binding.progressBar4.visibility = View.GONE
                    binding.txtNoGames.visibility = View.VISIBLE
                }
            }
        }
        // The adapter is replaced on each call, so a recreated view never keeps the old adapter.
        binding.recyclerView.adapter = adapter
    }

    /**
     * Holds the dialog most recently shown; the Dismiss handler reads it, which works because it
     * is assigned before show is called.
     */
    private lateinit var alertDialog: AlertDialog

    @SuppressLint("SetTextI18n")
    private fun showSubscriptionDetails(subscriber: Subscriber) {
        // This local binding shadows the fragment's binding field for the rest of the method.
        val binding = SubscriptionDetailsBinding.inflate(layoutInflater)

        binding.txtId.text = subscriber.uniqueId
        binding.type.text = ""
        binding.duration.text = getString(R.string.sub_days)
        // Both dates go through toString with the same pattern string; a null endDate leaves that
        // field as the layout set it.
        binding.startDate.text = Constants.convertISOTimeToDate(
            subscriber.startDate.toString(),
            "EE MMM dd HH:mm:ss z yyyy"
        )
        if (subscriber.endDate != null) {
            binding.endDate.text = Constants.convertISOTimeToDate(
                subscriber.endDate.toString(),
                "EE MMM dd HH:mm:ss z yyyy"
            )
        }
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(binding.root)
            // Add action buttons
            .setPositiveButton("Dismiss") { dialog: DialogInterface?, id: Int ->
                if (alertDialog.isShowing) {
                    alertDialog.dismiss()
                }
            }
        alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Only logs and shows a toast; the subscription is not confirmed by this method.
     */
    override fun onSuccess(transaction: Transaction) {
        Timber.d(transaction.toString())
        Toast.makeText(requireActivity(),"wait while we confirm your subscription ....", Toast.LENGTH_SHORT).show()
    }

    /**
     * Errors are only logged at debug level, with no message shown to the user.
     */
    override fun onError(exception: Throwable) {
        Timber.d(exception.localizedMessage)
    }

    override fun onCancelled() {
        Toast.makeText(requireActivity(),"Cancelled by user", Toast.LENGTH_SHORT).show()
    }

    // Reads the Paystack public key from the manifest meta-data, empty if absent
    private fun getPublicKeyFromManifest(context: Context): String {
        // GET_META_DATA is needed for metaData to be filled in; without the flag it would be null
        // and the lookup would fall back to the empty string.
        val applicationInfo = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        return applicationInfo.metaData?.getString("com.norbedor.checkout.PublicKey") ?: ""
    }
}
