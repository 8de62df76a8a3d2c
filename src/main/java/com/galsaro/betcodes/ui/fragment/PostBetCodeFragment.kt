/*
 * Hosts a Compose form in a fragment that lets the user pick a bookmaker, enter a booking code and
 * odds, and save them as a new document under Constants.codesReference. onCreateView builds a
 * ComposeView, postBetCodeContent obtains PostBetCodeViewModel and its bookmaker list, and
 * PostBetCodeScreen draws the form. The code and odds text live in the view model and change only
 * through its update methods, while the chosen chip index and the sharing flag are local Compose
 * state. The button passes the current values to shareCode, which validates them, writes the
 * record and reports progress back through a callback that toggles the button's spinner.
 */
package com.galsaro.betcodes.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import com.galsaro.betcodes.R
import com.galsaro.betcodes.compose.components.CustomTextField
import com.galsaro.betcodes.compose.components.PageHeader
import com.galsaro.betcodes.compose.ui.theme.SureBetCodesTheme
import com.galsaro.betcodes.model.BetCodeModel
import com.galsaro.betcodes.model.Bookmaker
import com.galsaro.betcodes.utils.Constants
import com.galsaro.betcodes.utils.Xtensions.toast
import com.galsaro.betcodes.utils.xtentions.toast
import com.galsaro.betcodes.viewmodels.PostBetCodeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

@AndroidEntryPoint
class PostBetCodeFragment : Hilt_PostBetCodeFragment() {

    /**
     * Hilt injects the String bound under the qualifier "androidId", and shareCode stores it as
     * the uid of every posted code; as a lateinit field, reading it before injection throws.
     */
    @Inject
    @Named("androidId")
    lateinit var androidId : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as the lifecycle owner keeps this callback active only while the
        // fragment is started, and Android removes it when the fragment is destroyed; while
        // active, Back pops the navigation back stack instead of running the activity's default
        // handling.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View =
        ComposeView(requireActivity()).apply {
            // Tying disposal to the view tree's lifecycle ends the composition together with the
            // fragment's view, not when the ComposeView is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                SureBetCodesTheme {
                    postBetCodeContent()
                }
            }
        }

    @Composable
    fun postBetCodeContent() {
        // viewModel() is scoped to the view tree's ViewModelStoreOwner, so the same instance and
        // its text survive recomposition and configuration changes.
        val postBetCodeViewModel: PostBetCodeViewModel = viewModel()
        // The LiveData is read with an empty list as the starting value, so no chips appear until
        // the view model first emits.
        val bookmakers by postBetCodeViewModel.bookmakerPostList.observeAsState(emptyList())
        PostBetCodeScreen(postBetCodeViewModel, bookmakers)
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun PostBetCodeScreen(
        postBetCodeViewModel: PostBetCodeViewModel,
        bookmakers: List<Bookmaker>
    ) {
        // collectAsStateWithLifecycle needs StateFlows here and collects them only while the
        // lifecycle is at least STARTED; each keystroke goes to the view model, which then drives
        // these values.
        val betCodeStr by postBetCodeViewModel.betCodeText.collectAsStateWithLifecycle()
        val oddsStr by postBetCodeViewModel.oddsText.collectAsStateWithLifecycle()
        // -1 means that no bookmaker is chosen; the value is a position in bookmakers and is kept
        // with plain remember, so a configuration change resets it to -1.
        var selectedChipIndex by remember { mutableIntStateOf(-1) }
        // While true, the button is disabled and shows a spinner instead of its label.
        var isSharingCode by remember { mutableStateOf(false) }

        val focusManager = LocalFocusManager.current

        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            PageHeader(
                stringResource(id = R.string.app_name)
            ) {
            }

            Text(
                text = "Share Your Booking Code",
                modifier = Modifier.padding(16.dp),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )

            CustomTextField(
                value = betCodeStr,
                onValueChange = { postBetCodeViewModel.updateBetCodeText(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                textStyle = TextStyle(fontSize = 16.sp),
                placeholder = {
                    Text(text = "Bet Code")
                },
                supportingText = {
                    if (betCodeStr.isNotEmpty() && betCodeStr.length < 5) {
                        // The hint shows only for 1 to 4 characters: "AB12" gets it, "AB12C" does
                        // not, and an empty field shows nothing. shareCode applies the same
                        // minimum of 5 again.
                        Text(text = "enter a correct bet code")
                    }
                },
                singleLine = true,
                shape = RoundedCornerShape(16.dp)
            )

            Text(
                text = "Select Bookmaker",
                modifier = Modifier.padding(16.dp),
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal
            )

            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .wrapContentHeight(Alignment.Top)
            ) {
                // Each chip is identified by its position, and selection compares that position
                // with selectedChipIndex. That is why the button can later read
                // bookmakers[selectedChipIndex].
                bookmakers.forEachIndexed { index, bookmaker ->
                    val selected = index == selectedChipIndex
                    // onClick only assigns the index, so clicking the selected chip again leaves
                    // it selected; only picking another chip moves the selection.
                    FilterChip(
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .align(Alignment.CenterVertically),
                        selected = selected,
                        onClick = {
                            selectedChipIndex = index
                        },
                        label = {
                            Text(bookmaker.name.toString())
                        },
                        leadingIcon = if (selected) {
                            {
                                // Only the selected chip shows the check mark; every other chip
                                // passes null and has no leading icon.
                                Icon(
                                    imageVector = Icons.Default.Check,
                                    contentDescription = null,
                                    modifier = Modifier.size(FilterChipDefaults.IconSize)
                                )
                            }
                        } else {
                            null
                        },
                        shape = RoundedCornerShape(16.dp),
                        colors = FilterChipDefaults.filterChipColors(
                            selectedContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
                            selectedLabelColor = Color.White,
                            selectedLeadingIconColor = Color.White
                        )
                    )
                }
            }

            CustomTextField(
                value = oddsStr,
                onValueChange = { postBetCodeViewModel.updateOddsText(it) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                textStyle = TextStyle(fontSize = 16.sp),
                placeholder = {
                    Text(text = "Odds", color = Color.Gray)
                },
                supportingText = {
                    if (oddsStr.startsWith("0")) {
                        // Any odds starting with "0", such as "0.8" or "0", show this hint, while
                        // "1.8" does not. shareCode rejects the same input.
                        Text(text = "enter correct odds")
                    }
                },
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Decimal),
                singleLine = true,
                shape = RoundedCornerShape(16.dp)
            )

            Button(
                modifier = Modifier
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                    .fillMaxWidth(),
                onClick = {
                    if (selectedChipIndex < 0) {
                        // This guard must come before the lookup below, because bookmakers[-1]
                        // would throw when no chip is selected.
                        toast("Select a bookmaker")
                    } else {
                        // The values are taken at click time, and the callback writes into
                        // isSharingCode, which recomposes the button into its spinner or label
                        // state.
                        shareCode(
                            selectedChipIndex,
                            betCodeStr,
                            oddsStr,
                            bookmakers[selectedChipIndex].name.toString()
                        ) { isSharing ->
                            isSharingCode = isSharing
                        }
                    }
                },
                enabled = !isSharingCode,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
            ) {
                buttonContent(isSharingCode)
            }

            Spacer(Modifier.height(16.dp))
        }
    }

    // While the code is being written the button shows a spinner instead of its label.
    @Composable
    fun buttonContent(isSharing: Boolean) {
        if (isSharing) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
        } else {
            Text(text = "Share Code", fontSize = 18.sp)
        }
    }


    /**
     * The checks run in order and the first failure toasts and returns. For example, code "AB1",
     * bookmaker "X" and odds "2.1" pass the empty check but stop at the length check. Code "ABCDE"
     * with odds "0.9" reaches the last check and stops there.
     */
    private fun shareCode(
        selectedChipIndex: Int,
        betCodeStr: String,
        oddsStr: String,
        bookmakerStr: String,
        onSharingChanged: (Boolean) -> Unit
    ) {
        if (selectedChipIndex < 0) {
            requireContext().toast("Select a bookmaker")
            return
        }

        if (betCodeStr.isEmpty() || bookmakerStr.isEmpty() || oddsStr.isEmpty()) {
            requireContext().toast("Please fill all the fields ...")
            return
        }

        if (betCodeStr.length < 5) {
            toast("enter a correct bet code")
            return
        }

        if (oddsStr.startsWith("0")) {
            toast("enter correct odds")
            return
        }

        // The flag is raised only after every check passes, so a rejected input never disables the
        // button.
        onSharingChanged(true)

        // The document reference is made before the write so its id is available for logging once
        // the write succeeds.
        val doc = Constants.codesReference.document()
        doc.set(
            BetCodeModel(
                code = betCodeStr,
                bookmaker = bookmakerStr,
                odds = oddsStr,
                uid = androidId,
            )
        )
            .addOnSuccessListener {
                // Both listeners clear the flag, so the button becomes usable again on success or
                // failure. On success the form keeps its values and the screen stays open.
                onSharingChanged(false)
                Timber.d(doc.id)
            }
            .addOnFailureListener {
                onSharingChanged(false)
                // On failure the exception's localized message is shown to the user and also
                // logged.
                toast(it.localizedMessage)
                Timber.d(it.localizedMessage)
            }
    }
}
