/*
 * Shows a scrollable Compose list of bet codes mixed with native ads inside a Fragment, with a
 * date header row inserted each time the posting day changes. onCreateView builds a ComposeView
 * whose content gets BetCodesViewModel, collects its betCodeItems flow and hands the list to
 * BetCodesScreen. BetCodesScreen rebuilds a display list from that input on every recomposition,
 * then renders it in a LazyColumn where header rows, ads and codes each get their own UI. Tapping
 * the header icon or a code navigates through safeNavigate, and onResume logs a screen-view
 * analytics event.
 */
package com.galsaro.betcodes.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import com.galsaro.betcodes.compose.components.DateStamp
import com.galsaro.betcodes.compose.components.PageHeader
import com.galsaro.betcodes.compose.components.SmallNativeAdCard
import com.galsaro.betcodes.compose.components.common.BetCodeUI
import com.galsaro.betcodes.compose.ui.theme.SureBetCodesTheme
import com.galsaro.betcodes.compose.ui.theme.colorPredictionBackground
import com.galsaro.betcodes.domain.model.BetCode
import com.galsaro.betcodes.domain.model.BetCodesItem
import com.galsaro.betcodes.utils.isSameDateAs
import com.galsaro.betcodes.utils.xtentions.safeNavigate
import com.galsaro.betcodes.viewmodels.BetCodesViewModel
import com.galsaro.betcodes.viewmodels.MainViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
class BetCodesFragment : Hilt_BetCodesFragment()  {


    /**
     * Scoped to the host activity, so every fragment of that activity shares one instance.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    // Timestamp of the last date header inserted into the list
    private var dateStamp = 0L


    /**
     * lateinit, so reading it before Hilt injects it throws.
     */
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Resolved by the "androidId" qualifier, which must match the name on the providing binding.
     */
    @Inject
    @Named("androidId")
    lateinit var androidId: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireActivity()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SureBetCodesTheme {
                    // A surface container using the 'background' color from the theme
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colorScheme.background
                    ) {
                        // viewModel() resolves against the nearest ViewModelStoreOwner of the
                        // composition.
                        val model : BetCodesViewModel = viewModel()
                        val betCodes by model.betCodes.observeAsState()

                        // Collection stops while the lifecycle is below STARTED; each new list
                        // recomposes BetCodesScreen with it.
                        val betCodeItems by model.betCodeItems.collectAsStateWithLifecycle()

                        BetCodesScreen(
                            betCodesState = betCodeItems
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including returning from the details or post screens.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Bet Codes")
            param(
                FirebaseAnalytics.Param.SCREEN_CLASS, this@BetCodesFragment::class.java.simpleName
            )
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun BetCodesScreen(betCodesState: List<BetCodesItem>) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The trailing lambda runs on an icon tap and opens the post-a-code screen.
            PageHeader(
                title = "Bet Codes",
                icon = Icons.Filled.AddCircle
            ) {
                val directions = BetCodesFragmentDirections.toPostBetCode()
                findNavController().safeNavigate(directions)
            }

            // Initialize the list
            val betCodes = mutableListOf<BetCode>()
            val betCodeItems = ArrayList<BetCodesItem>()
            // Template for header rows: only timePosted and isDateStamp are replaced through copy,
            // and all other fields stay empty or zero.
            val betCodeDate = BetCode(
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                0,
                Date()
            )
            // The field survives recompositions, so it is reset here; otherwise a first code on
            // the same day as the previous pass's last header would get no header.
            dateStamp = 0L
            betCodesState.forEach{ betCodesItem ->
                when(betCodesItem){
                    is BetCodesItem.Code -> {


                        // The first code always gets a header.
                        if (dateStamp == 0L) {
                            // is date not populated, populate date
                            dateStamp = betCodesItem.code.timePosted.time

                            val betCode = betCodeDate.copy(
                                timePosted = betCodesItem.code.timePosted,
                                isDateStamp = true
                            )
                            betCodes.add(betCode)
                            betCodeItems.add(BetCodesItem.Code(betCode))
                        } else {
                            // A header is added only when the day differs from the last header's
                            // day. For codes posted on days A, A, B this yields header A, code,
                            // code, header B, code. Input that is not sorted by time can repeat a
                            // day's header.
                            if (!dateStamp.isSameDateAs(
                                    betCodesItem.code.timePosted.time
                                )
                            ) {
                                dateStamp = betCodesItem.code.timePosted.time

                                val betCode = betCodeDate.copy(
                                    timePosted = betCodesItem.code.timePosted,
                                    isDateStamp = true
                                )
                                betCodes.add(betCode)
                                betCodeItems.add(BetCodesItem.Code(betCode))
                            }
                        }
                        // The real code follows any header just added.
                        betCodes.add(betCodesItem.code)

                        betCodeItems.add(BetCodesItem.Code(betCodesItem.code))

                    }
                    is BetCodesItem.Ad -> {
                        // Ads leave dateStamp untouched, so a day change across an ad still puts
                        // the header after the ad.
                        betCodeItems.add(BetCodesItem.Ad(betCodesItem.nativeAd))
                    }
                }
            }

            LazyColumn {
                // Items are addressed by index so the stripe colour below can use the absolute
                // position.
                items(betCodeItems.size) { index ->

                    val betCodeItem = betCodeItems[index]

                    when(betCodeItem){
                        is BetCodesItem.Ad -> {
                            SmallNativeAdCard(nativeAd = betCodeItem.nativeAd)
                        }
                        is BetCodesItem.Code -> {
                            val betCode = betCodeItem.code
                            // Header rows show only the date.
                            if (betCode.isDateStamp){
                                DateStamp(betCode.timePosted)
                            }else{
                                // Stripes count headers and ads too: index 2 gets
                                // colorPredictionBackground and index 3 gets 30%-alpha gray, so
                                // the pattern can shift after a header.
                                BetCodeUI(
                                    betCode,
                                    modifier = Modifier.animateItem(),
                                    if (index % 2 == 0) colorPredictionBackground else Color.Gray.copy(
                                        alpha = 0.3f
                                    ),
                                ){
                                    //open details page
                                    val directions =
                                        BetCodesFragmentDirections.betCodesToDetails2(it.docId, betCode)
                                    // The details route receives the clicked item's docId together
                                    // with this row's BetCode.
                                    findNavController().safeNavigate(directions)
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    @Composable
    @Preview(showBackground = true)
    private fun BetCodesScreenPreview() {
        // Preview sample, with nulls in the two nullable slots.
        val betCode = BetCode(
            "id1",
            "HDJ6BN",
            "SportyBet GH",
            "34.50",
            "uid",
            null,
            null,
            12,
            timePosted = Date()
        )

        // Both entries share the same day, so the rendered preview shows one header followed by
        // two codes.
        val betCodes =
            listOf<BetCodesItem>(BetCodesItem.Code(betCode), BetCodesItem.Code(betCode))

        SureBetCodesTheme {
            // findNavController is reached only from click lambdas, so the preview renders without
            // a NavController.
            BetCodesScreen(betCodes)
        }
    }

}
