/*
 * Shows the low risk predictions screen as Compose content inside a fragment, behind a
 * time-limited access window. onCreateView reads the window's end time from PrefManager, observes
 * the view model's noRiskGames LiveData and passes both to NoRiskScreen. That composable either
 * lists the predictions with date header rows between days, or offers a rewarded video whose
 * reward callback opens access and stores a new end time. prefManager must be set in onCreateView
 * before the composition reads it, and onResume logs a screen view to Firebase Analytics.
 */
package com.galsaro.betcodes.ui.fragment

import android.content.res.Configuration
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galsaro.betcodes.R
import com.galsaro.betcodes.compose.components.DateStamp
import com.galsaro.betcodes.compose.components.PageHeader
import com.galsaro.betcodes.compose.components.PredictionUI
import com.galsaro.betcodes.compose.ui.theme.SureBetCodesTheme
import com.galsaro.betcodes.compose.ui.theme.colorPredictionBackground
import com.galsaro.betcodes.databinding.InfoDialogTwoBinding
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
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class NoRiskFragment : Hilt_NoRiskFragment() {

    /**
     * Replaced by a fresh inflation on every showInfoDialog call and read nowhere else.
     */
    private lateinit var dialogBinding: InfoDialogTwoBinding
    /**
     * Holds the most recently created info dialog, overwritten each time the header icon is
     * tapped.
     */
    private var alertDialog: AlertDialog? = null

    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Not injected: it is built in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var prefManager: PrefManager
    /**
     * Cleared when a load fails; a loaded ad is used through the callback parameter, not through
     * this field.
     */
    internal var rewardedAd: RewardedAd? = null

    /**
     * Millisecond timestamp of the prediction that opened the current date group, with 0 meaning
     * no header has been added yet; it is reset at the start of each Success pass.
     */
    private var dateStamp: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Created before the ComposeView so the composition below can read adsTime from it.
        prefManager = PrefManager(requireActivity())
        return ComposeView(requireActivity()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SureBetCodesTheme {
                    // A surface container using the 'background' color from the theme
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colorScheme.background
                    ) {
                        // viewModel() returns the instance held by the surrounding
                        // ViewModelStoreOwner, so recomposition does not create a new one.
                        val viewModel: BetCodesViewModel = viewModel()
                        // Each new DataState posted to noRiskGames recomposes this block and
                        // passes the new value to NoRiskScreen.
                        val noRiskGamesState = viewModel.noRiskGames.observeAsState()
                        // An adsTime of 0 means no reward was ever stored; otherwise access lasts
                        // while the stored end time is in the future. With an end time of 10:20,
                        // opening the screen at 10:05 gives true and at 10:25 gives false.
                        val isPremium = (prefManager.adsTime != 0L) && (prefManager.adsTime > Date().time)
                        NoRiskScreen(noRiskGamesState.value!!, isPremium)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The logEvent builder adds a fixed screen name and the fragment's simple class name as
        // parameters.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Low Risk")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, NoRiskFragment::class.java.simpleName)
        }
    }

    @Composable
    fun NoRiskScreen(predictionsState: DataState<List<Prediction>>, initialAccessState: Boolean) {

        // remember has no key, so later values of initialAccessState passed in do not replace
        // this; only the reward callback sets it to true.
        val isPremium = remember {
            mutableStateOf(initialAccessState)
        }
        // True from the button tap until either load callback runs; it disables the button and
        // swaps its label for a spinner.
        val isLoadingState = remember {
            mutableStateOf(false)
        }

        if (isPremium.value) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Tapping the header icon opens the info dialog built by showInfoDialog.
                PageHeader(
                    title = "Low Risk Games",
                    icon = Icons.Filled.Info,
                    onIconClick = { showInfoDialog()}
                )
                // Any other DataState shows only the header.
                when(predictionsState){
                    is DataState.Loading -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(color = colorResource(id = R.color.colorPrimary))
                        }
                    }
                    is DataState.Failed -> {
                        // Once per failure, not on every recomposition.
                        LaunchedEffect(predictionsState) { toast("Failed to load bet codes") }
                    }
                    is DataState.Success -> {
                        // Rebuilt from scratch on every composition of the Success branch, mixing
                        // header rows and prediction rows in one list.
                        val predictions = arrayListOf<Prediction>()
                        // Template for header rows: only timestamp and isDateStamp are changed in
                        // each copy.
                        val datePrediction = Prediction("", "", "", "", "", "", Date())

                        // Insert a date header entry whenever the day changes
                        dateStamp = 0L
                        // Example: predictions at A 10:00, A 15:00 and B 09:00, where isSameDateAs
                        // is false between A and B, give the rows header A, A 10:00, A 15:00,
                        // header B, B 09:00.
                        for (prediction in predictionsState.data) {
                            // The first prediction always gets a header because dateStamp was just
                            // reset to 0.
                            if (dateStamp == 0L) {
                                dateStamp = prediction.timestamp.time
                                predictions.add(
                                    datePrediction.copy(
                                        timestamp = prediction.timestamp,
                                        isDateStamp = true
                                    )
                                )
                            } else if(!dateStamp.isSameDateAs(prediction.timestamp.time)) {
                                // dateStamp moves only when a header is added, so later items are
                                // compared against the first timestamp of their group.
                                dateStamp = prediction.timestamp.time
                                predictions.add(
                                    datePrediction.copy(
                                        timestamp = prediction.timestamp,
                                        isDateStamp = true
                                    )
                                )
                            }
                            // Every prediction is added once, after any header it caused.
                            predictions.add(prediction)
                        }

                        LazyColumn {
                            // Index-based items without keys; the index also drives the row
                            // shading below.
                            items(predictions.size) { index ->
                                val prediction = predictions[index]
                                // Header rows carry only a timestamp, so they render as DateStamp
                                // instead of PredictionUI.
                                if (prediction.isDateStamp){
                                    DateStamp(timestamp = prediction.timestamp)
                                }else{
                                    // The parity comes from the index in predictions, which counts
                                    // header rows too. With a header at 0 and predictions at 1 and
                                    // 2, the first prediction is gray and the second uses
                                    // colorPredictionBackground.
                                    val background = if((index % 2) == 0)
                                        colorPredictionBackground
                                    else
                                        Color.Gray.copy(alpha = 0.3f)
                                    PredictionUI(
                                        prediction = prediction,
                                        backgroundColor = background
                                    )
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }else {
            // Locked state, shown while isPremium is false.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "Limited Premium",
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    "Watch this video and get a 30 minutes free access to our Low Risk Tips feature.",
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    ),
                    fontSize = 18.sp
                )
                Button(
                    onClick = {
                        isLoadingState.value = true
                        val adRequest = AdRequest.Builder().build()
                        RewardedAd.load(
                            requireActivity(),
                            "ca-app-pub-0000000000000000/0000000000",
                            adRequest,
                            object : RewardedAdLoadCallback() {
                                // Clearing the loading flag re-enables the button so the user can
                                // try again.
                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    Timber.tag("ADMOB_BBB").d(adError.message)
                                    rewardedAd = null
                                    isLoadingState.value = false
                                }

                                override fun onAdLoaded(ad: RewardedAd) {
                                    isLoadingState.value = false
                                    Timber.tag("ADMOB_BBB").d("Ad was loaded.")
                                    // This lambda is the reward callback. It runs only once the
                                    // user has earned the reward, not merely when the ad is shown,
                                    // so access is granted only after the video is finished.
                                    // Not shown once the user has left this screen.
                                    ad.show(activity ?: return) {
                                        // Setting this state recomposes NoRiskScreen into the list
                                        // branch at once, without waiting for onCreateView to
                                        // recompute access.
                                        isPremium.value = true

                                        val currentTime = Calendar.getInstance()
                                        // The end time is now plus 20 minutes: a reward earned at
                                        // 10:00 stores the millisecond value for 10:20, which
                                        // onCreateView's check treats as premium until then.
                                        currentTime.add(Calendar.MINUTE, 20)
                                        prefManager.adsTime = currentTime.time.time

                                        Timber.tag("ADMOB_BBB")
                                            .d(currentTime.time.toString())
                                    }
                                }
                            }
                        )
                    },
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 32.dp,
                            end = 16.dp
                        )
                        .fillMaxWidth(),
                    enabled = !isLoadingState.value,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = R.color.colorPrimaryDark)
                    )
                ) {
                    // Label and spinner follow the same flag that disables the button.
                    if (!isLoadingState.value) {
                        Text(
                            "Watch Video",
                            modifier = Modifier.padding(2.dp),
                            fontSize = 18.sp
                        )
                    } else {
                        CircularProgressIndicator(
                            modifier = Modifier.size(30.dp),
                            color = Color.White,
                            trackColor = colorResource(id = R.color.colorPrimary)
                        )
                    }
                }
            }
        }
    }

    /**
     * Renders the empty success state with access false, so both previews show the locked screen.
     */
    @Preview(name = "Light Mode")
    @Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true, name = "Dark Mode")
    @Composable
    private fun NoRiskScreenPreview() {
        SureBetCodesTheme {
            NoRiskScreen(DataState.success(listOf()), false)
        }
    }

    /**
     * Builds a new binding and dialog on every call, reusing neither from a previous open.
     */
    private fun showInfoDialog() {
        // Inflate the dialog with custom view
        dialogBinding = InfoDialogTwoBinding.inflate(layoutInflater)

        // AlertDialogBuilder
        val mBuilder = AlertDialog.Builder(requireActivity())
            .setView(dialogBinding.root)
        //show dialog
        alertDialog = mBuilder.create()
        // create() has just set alertDialog, so the assertion holds here.
        alertDialog!!.show()
    }

}
