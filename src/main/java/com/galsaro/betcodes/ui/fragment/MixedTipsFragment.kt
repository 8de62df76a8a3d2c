/*
 * Shows mixed tips only while the user holds a time-limited access window, and otherwise offers a
 * rewarded video that opens one. onCreateView builds a ComposeView whose content reads the view
 * model's mixedTips LiveData and a stored expiry time from PrefManager, then passes both to
 * MixedTipsScreen. MixedTipsScreen draws the loading, list, empty or failed state when access is
 * open, or the video offer when it is not. Earning the ad reward sets the on-screen access flag
 * and also saves a new expiry, so the window still holds when the screen is reopened. Each resume
 * logs a screen view.
 */
package com.galsaro.betcodes.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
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
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galsaro.betcodes.R
import com.galsaro.betcodes.compose.components.MixedTipsUI
import com.galsaro.betcodes.compose.components.PageHeader
import com.galsaro.betcodes.compose.ui.theme.SureBetCodesTheme
import com.galsaro.betcodes.domain.DataState
import com.galsaro.betcodes.domain.model.MixedTips
import com.galsaro.betcodes.domain.model.Prediction
import com.galsaro.betcodes.utils.PrefManager
import com.galsaro.betcodes.utils.xtentions.toast
import com.galsaro.betcodes.viewmodels.BetCodesViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt fills firebaseAnalytics when the fragment attaches, so it is ready before onResume reads
 * it.
 */
@AndroidEntryPoint
class MixedTipsFragment : Hilt_MixedTipsFragment() {

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException. The composition and the reward listener both read it
     * only after that point.
     */
    lateinit var prefManager: PrefManager

    val prediction = Prediction(
        "id",
        "AFCON Qualification",
        "Cape Verde\nvs\nBurkina Faso",
        "Over 1.5 Goals",
        "1.56",
        "WON",
        Date()
    )

    private var rewardedAd: RewardedAd?=null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        prefManager = PrefManager(requireActivity())

        Timber.tag("CREATE_EEE").d("onCreate")
        // The activity is used as the context, so requireActivity throws if the fragment is not
        // attached when the view is built.
        return ComposeView(requireActivity()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment, so the composition ends together with the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {

                SureBetCodesTheme {
                    // A surface container using the 'background' color from the theme
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colorScheme.background
                    ) {
                        // Compose's viewModel() returns the instance held by the nearest
                        // ViewModelStoreOwner, so recomposition reuses the same view model instead
                        // of creating a new one.
                        val betCodesViewModel: BetCodesViewModel = viewModel()

                        val mixedTipsState by betCodesViewModel.mixedTips.observeAsState()
                        // The stored value is an epoch-millisecond expiry, and 0 means none was
                        // ever saved. If the reward was earned at 10:00, the expiry is 10:20, so
                        // opening the screen at 10:15 passes both checks and shows the tips, while
                        // opening it at 10:25 shows the video offer.
                        val vipAccess = prefManager.adsTime != 0.toLong() && prefManager.adsTime > Date().time
                        // checkNotNull throws if the LiveData has not yet emitted a value, so the
                        // view model must hold a DataState before the first composition.
                        MixedTipsScreen(checkNotNull(mixedTipsState), vipAccess)
                    }
                }

            }
        }

    }



    @Composable
    fun MixedTipsScreen(mixedTipsState: DataState<List<MixedTips>>, initialAccessState: Boolean) {
        // remember has no key, so only the value from the first composition is kept. After that,
        // only the reward listener below changes it, which switches this screen to the tips
        // without rebuilding the view.
        var hasLimitedVipAccess by remember { mutableStateOf(initialAccessState) }
        // Kept true from the button tap until either ad callback runs. This disables the button
        // and shows a spinner, which stops a second load from starting meanwhile.
        var isLoadingVideo by remember { mutableStateOf(false) }

        if (hasLimitedVipAccess) {
            Column (
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,

            ) {
                // The header's icon callback does nothing on this screen.
                PageHeader(title = "Mixed Tips", onIconClick = {})

                when (mixedTipsState) {
                    is DataState.Loading -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                color = colorResource(id = R.color.colorPrimary)
                            )
                        }
                    }

                    is DataState.Success -> {
                        // An empty success list shows a placeholder message instead of an empty
                        // scrolling list.
                        if(mixedTipsState.data.isNotEmpty()) {

                            LazyColumn {
                                // Each MixedTips becomes one MixedTipsUI row, composed lazily as
                                // it scrolls into view.
                                itemsIndexed(mixedTipsState.data) { index, item ->
                                    MixedTipsUI(mixedTips = item)
                                }
                            }
                        } else {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = "Tips to be posted soon.",
                                    fontSize = 18.sp,
                                )
                            }
                        }
                    }

                    is DataState.Failed -> {
                        // The Failed state only shows a toast, and no list or retry is drawn.
                        // Once per failure, not on every recomposition.
                        LaunchedEffect(mixedTipsState) { toast("Failed to load bet codes") }
                    }
                    else -> {}
                }
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Limited Premium",
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "Watch this video and get a 30 minutes free access to our Mixed Tips feature.",
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    fontSize = 18.sp
                )

                // The tap starts a fresh ad load each time. The callbacks run later and write back
                // into the remembered state, so the button and the access flag update from outside
                // the click handler.
                Button(
                    onClick = {
                        isLoadingVideo = true
                        val adRequest = AdRequest.Builder().build()

                        RewardedAd.load(requireActivity(),
                            "YOUR_REWARDED_AD_UNIT_ID",
                            adRequest,
                            object : RewardedAdLoadCallback() {
                                // A failed load clears the spinner and re-enables the button, so
                                // the user can try again. No access is granted.
                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    Timber.tag("ADMOB_BBB").d(adError.message)
                                    rewardedAd = null
                                    isLoadingVideo = false
                                }

                                // The spinner is cleared before the ad is shown, so the button is
                                // back to normal if the user closes the ad.
                                override fun onAdLoaded(ad: RewardedAd) {
                                    isLoadingVideo = false
                                    Timber.tag("ADMOB_BBB").d("Ad was loaded.")

                                    // The ad is shown as soon as it loads. Access is granted only
                                    // inside the reward listener, so closing the ad early grants
                                    // nothing.
                                    // Not shown once the user has left this screen.
                                    ad.show(activity ?: return, OnUserEarnedRewardListener { rewardItem ->
                                        hasLimitedVipAccess = true

                                        val cal = Calendar.getInstance() // creates calendar
                                        cal.add(Calendar.MINUTE, 20) // adds 20 minutes

                                        // Saves the expiry as epoch milliseconds, for example a
                                        // reward at 10:00 stores the millis for 10:20. The check
                                        // in onCreateView compares this value with the current
                                        // time when the view is next built.
                                        prefManager.adsTime = cal.time.time

                                        Timber.tag("ADMOB_BBB").d(cal.time.toString())

                                    })
                                }
                            })

                    },
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 32.dp)
                        .fillMaxWidth(),
                    enabled = !isLoadingVideo,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.colorPrimaryDark)
                    )
                ) {
                    // While the ad loads, the button label is replaced by a small white spinner.
                    if (isLoadingVideo) {

                        CircularProgressIndicator(
                            modifier = Modifier.size(30.dp),
                            color = Color.White,
                            trackColor = colorResource(id = R.color.colorPrimary)
                        )
                    } else {
                        Text(
                            text = "Watch Video",
                            modifier = Modifier.padding(2.dp),
                            fontSize = 18.sp
                        )
                    }
                }

            }
        }
    }

    /**
     * This runs on every resume, including returns from the ad or from another app, so a single
     * visit can log several screen views.
     */
    override fun onResume() {
        super.onResume()

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Mixed Tips")
            // Reports the runtime class's simple name as the screen class.
            param(FirebaseAnalytics.Param.SCREEN_CLASS, this@MixedTipsFragment.javaClass.simpleName)
        }
    }

    /**
     * Renders the open-access branch with an empty success list, which shows the header above the
     * placeholder message.
     */
    @Preview(showBackground = true, showSystemUi = true)
    @Composable
    private fun MixedTipsScreenPreview() {
        SureBetCodesTheme {
            MixedTipsScreen(DataState.success(listOf()), true)
        }
    }
}
