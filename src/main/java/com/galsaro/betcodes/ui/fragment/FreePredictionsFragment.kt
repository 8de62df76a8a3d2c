/*
 * Shows the free predictions screen as Compose content inside a Hilt-injected fragment, reading
 * the prediction list from BetCodesViewModel's LiveData. When the remote config flag
 * limit_free_predictions_with_rewarded_ad is on and no unexpired access time is stored in
 * PrefManager, a gate screen asks the user to watch a rewarded ad first. Earning the reward
 * unlocks the list and stores an expiry time in prefManager.adsTime, which the next onCreateView
 * reads back. A successful list is rebuilt on each composition with a date header row inserted
 * wherever the day changes. The header's info icon opens a dialog inflated from InfoDialogBinding.
 */
package com.galsaro.betcodes.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galsaro.betcodes.R
import com.galsaro.betcodes.compose.components.DateStamp
import com.galsaro.betcodes.compose.components.PageHeader
import com.galsaro.betcodes.compose.components.PredictionUI
import com.galsaro.betcodes.compose.ui.theme.SureBetCodesTheme
import com.galsaro.betcodes.compose.ui.theme.colorPredictionBackground
import com.galsaro.betcodes.databinding.InfoDialogBinding
import com.galsaro.betcodes.domain.DataState
import com.galsaro.betcodes.domain.model.Prediction
import com.galsaro.betcodes.utils.PrefManager
import com.galsaro.betcodes.utils.isSameDateAs
import com.galsaro.betcodes.utils.xtentions.toast
import com.galsaro.betcodes.viewmodels.BetCodesViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class FreePredictionsFragment : Hilt_FreePredictionsFragment() {

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    private lateinit var dialogBinding: InfoDialogBinding

    /**
     * Millisecond time of the day currently being grouped; reset to 0 at the start of each
     * successful composition, so the header logic always restarts from the first prediction.
     */
    private var dateStamp: Long = 0
    private var alertDialog: AlertDialog? = null

    /**
     * In the shown code this is only ever set to null, when an ad fails to load; the loaded ad is
     * used directly from the callback.
     */
    internal var rewardedAd: RewardedAd? = null
    /**
     * Created in onCreateView and read both during composition and in the reward callback, so it
     * must be set before setContent runs.
     */
    internal lateinit var prefManager: PrefManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before the composition below reads adsTime.
        prefManager = PrefManager(requireActivity())
        return ComposeView(requireActivity()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SureBetCodesTheme {
                    // A surface container using the 'background' color from the theme
                    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                        val viewModel =
                            viewModel<BetCodesViewModel>()
                        val predictionsState by viewModel.predictions.observeAsState()
                        // Access counts as granted only if an expiry was ever stored (nonzero) and
                        // it is still in the future; this is evaluated when the content is
                        // composed, so an expired time closes access the next time the screen is
                        // composed.
                        val initialAccessState = prefManager.adsTime != 0L && prefManager.adsTime > Date().time
                        PredictionsScreen(predictionsState = predictionsState!!, initialAccessState )
                    }
                }
            }
        }
    }

    /**
     * Logs a screen view each time the fragment resumes, not just on first creation, so returning
     * from another screen counts again.
     */
    override fun onResume() {
        super.onResume()

        //Firebase Analytics
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Predictions")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, this@FreePredictionsFragment.javaClass.simpleName)
        }

    }

    @Composable
    fun PredictionsScreen(predictionsState: DataState<List<Prediction>> , initialAccessState: Boolean) {

        // remember keeps the first value for the life of this composition, so later changes to
        // initialAccessState are ignored; once set true by the reward, access stays open until the
        // composition is recreated.
        val hasLimitedVipAccess = remember { mutableStateOf(initialAccessState) }
        // Disables the button and swaps its label for a spinner while an ad request is in flight,
        // preventing repeated loads from double taps.
        val isLoadingVideo = remember { mutableStateOf(false) }

        // Both conditions are needed to show the gate: with the flag off, every user sees the list
        // regardless of adsTime.
        if (remoteConfig.getBoolean("limit_free_predictions_with_rewarded_ad") && !hasLimitedVipAccess.value) {
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("Limited Premium", fontSize = 22.sp, fontWeight = FontWeight.Bold)

                Text("Watch this video and get a 30 minutes free access to our Predictions feature.", modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp), fontSize = 18.sp)

                Button(
                    onClick = {
                        isLoadingVideo.value = true
                        val adRequest = AdRequest.Builder().build()
                        RewardedAd.load(
                            requireActivity(),
                            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                            adRequest,
                            object : RewardedAdLoadCallback() {
                                // Re-enabling the button here lets the user retry after a failed
                                // load.
                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    Timber.tag("ADMOB_BBB").d(adError.message)
                                    rewardedAd = null
                                    isLoadingVideo.value = false
                                }

                                override fun onAdLoaded(ad: RewardedAd) {
                                    // Cleared before showing so the button is usable again if the
                                    // ad is dismissed without a reward.
                                    isLoadingVideo.value = false
                                    Timber.tag("ADMOB_BBB").d("Ad was loaded.")
                                    // This block runs only when the user earns the reward. Closing
                                    // the ad early grants no access.
                                    // Not shown once the user has left this screen.
                                    ad.show(activity ?: return) {
                                        // Reward earned: grant temporary access and remember when it expires
                                        hasLimitedVipAccess.value = true
                                        val calendar = Calendar.getInstance()
                                        calendar.add(Calendar.MINUTE, 20)
                                        prefManager.adsTime = calendar.time.time
                                        Timber.tag("ADMOB_BBB").d(calendar.time.toString())
                                    }
                                }
                            }
                        )
                    },
                    enabled = !isLoadingVideo.value,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 32.dp).fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.colorPrimaryDark))
                ) {
                    // The button content switches between a spinner and a label based on the same
                    // flag that disables it.
                    if (isLoadingVideo.value)
                        CircularProgressIndicator(
                            modifier = Modifier.size(30.dp),
                            color = Color.White,
                            trackColor = colorResource(R.color.colorPrimary),
                        )
                    else Text("Watch Video", modifier = Modifier.padding(2.dp), fontSize = 18.sp)
                }
            }
        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The info icon is the only trigger for showDialog in this screen.
                PageHeader("Free Predictions", Icons.Filled.Info) { showDialog() }

                when (predictionsState) {
                    is DataState.Success -> {
                        // Rebuilt on every recomposition from the current data, so the headers
                        // always reflect the latest list.
                        val preds: MutableList<Prediction> = mutableListOf()
                        // Template for header rows; only timestamp and isDateStamp are overridden
                        // in each copy, the other fields are unused by DateStamp.
                        val datePrediction = Prediction("", "", "", "", "", "", Date())
                        dateStamp = 0L
                        // A header is added before the first prediction and before any prediction
                        // whose day differs from the previous one; days 1, 1, 2 become header 1,
                        // p1, p2, header 2, p3. An unsorted list that returns to an earlier day
                        // gets another header for it.
                        predictionsState.data.forEach { prediction ->
                            when {
                                (dateStamp == 0L) -> {
                                    dateStamp = prediction.timestamp.time
                                    preds.add(
                                        datePrediction.copy(
                                            timestamp = prediction.timestamp,
                                            isDateStamp = true
                                        )
                                    )
                                }
                                // Comparison is against the last header's day, updated just below,
                                // so consecutive same-day items share one header.
                                !dateStamp.isSameDateAs(prediction.timestamp.time) -> {
                                    dateStamp = prediction.timestamp.time
                                    preds.add(
                                        datePrediction.copy(
                                            timestamp = prediction.timestamp,
                                            isDateStamp = true
                                        )
                                    )
                                }
                            }
                            // Every prediction is added after any header it triggers, keeping each
                            // header directly above its group.
                            preds.add(prediction)
                        }
                        LazyColumn {
                            itemsIndexed(preds) { index, item ->
                                if (item.isDateStamp) {
                                    DateStamp(item.timestamp)
                                } else {
                                    // The index counts header rows too, so striping follows list
                                    // position: with a header at 0, items at 1 and 2 get gray and
                                    // colorPredictionBackground.
                                    val backgroundColor =
                                        if (index % 2 == 0) colorPredictionBackground else Color.Gray.copy(
                                            0.3f
                                        )
                                    PredictionUI(prediction = item, backgroundColor)
                                }
                            }
                        }
                    }
                    is DataState.Failed -> {
                        // Once per failure, not on every recomposition.
                        LaunchedEffect(predictionsState) { toast("Failed to load bet codes") }
                    }
                    is DataState.Loading -> {
                        // Centers the spinner over the full area below the header.
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(color = colorResource(R.color.colorPrimary))
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Renders the list branch with an empty success state and no stored access; it still reads
     * remoteConfig like the live screen.
     */
    @Preview
    @Composable
    private fun PredictionsScreenPreview() {
        SureBetCodesTheme {
            PredictionsScreen(DataState.success(emptyList()), false)
        }
    }

    private fun showDialog() {
        // A new binding and dialog are created on each call; the previous alertDialog reference is
        // overwritten, not dismissed.
        dialogBinding = InfoDialogBinding.inflate(layoutInflater)

        val dialogBuilder = AlertDialog.Builder(requireActivity())
        dialogBuilder.setView(dialogBinding.root)
        alertDialog = dialogBuilder.create()
        alertDialog?.show()
    }

}
