/*
 * Shows a single bet code in a Compose screen hosted by a fragment, with the code's comments, a
 * comment field and a send button. onCreateView builds the Compose tree. CodeDetailScreen takes
 * the current text, code, user and comment list from its caller and reports edits back through
 * onCommentChanged, so the text state lives outside it. Sending writes a CommentModel into the
 * Comments subcollection of the document named by the betId navigation argument. An interstitial
 * ad is loaded in onViewCreated and kept in mInterstitialAd, which the back handler registered in
 * onCreate reads when the user leaves.
 */
package com.galsaro.betcodes.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galsaro.betcodes.R
import com.galsaro.betcodes.compose.components.CustomTextField
import com.galsaro.betcodes.compose.components.PageHeader
import com.galsaro.betcodes.compose.components.common.BetCodeUI
import com.galsaro.betcodes.compose.ui.theme.SureBetCodesTheme
import com.galsaro.betcodes.compose.ui.theme.colorPrimary
import com.galsaro.betcodes.domain.model.BetCode
import com.galsaro.betcodes.domain.model.Comment
import com.galsaro.betcodes.domain.model.User
import com.galsaro.betcodes.model.CommentModel
import com.galsaro.betcodes.utils.Constants
import com.galsaro.betcodes.utils.KeyboardUtils
import com.galsaro.betcodes.utils.xtentions.hideKeyboard
import com.galsaro.betcodes.utils.xtentions.toast
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Hilt injects androidId into this fragment. Both mUser and sendComment read androidId, so both
 * need the fragment to be attached.
 */
@AndroidEntryPoint
class CodeDetailFragment2: Hilt_CodeDetailFragment2() {

    /**
     * Used as the user ID in mUser and as userID in every CommentModel this fragment writes.
     */
    @Inject
    @Named("androidId")
    lateinit var androidId: String

    /**
     * betId picks the document under Constants.codesReference that receives new comments.
     */
    internal val args: CodeDetailFragment2Args by navArgs()
    /**
     * Built lazily because androidId is only injected after attach; reading mUser earlier fails on
     * the uninitialised lateinit. Its lastOnline is fixed at first access.
     */
    internal val mUser: User by lazy {
        User(
            androidId,
            isBlocked = false,
            isLimited = false,
            blockedPermanently = false,
            lastOnline = Date()
        )
    }

    /**
     * Stays null until onAdLoaded stores an ad, and is set back to null when a load fails. The
     * back handler reads it to decide whether to show the ad before leaving.
     */
    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it handles back presses only while
        // the fragment is active. Because it takes over default back handling, both branches must
        // pop the back stack themselves.
        activity?.onBackPressedDispatcher?.addCallback(this, object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if (mInterstitialAd == null) {
                    findNavController().popBackStack()
                } else {
                    // The ad is shown over the activity and navigation pops straight away, so
                    // leaving the screen does not wait for the ad to close.
                    mInterstitialAd?.show(requireActivity())
                    findNavController().popBackStack()
                }
            }

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One request is built here and reused for the interstitial load below.
        val adRequest = AdRequest.Builder().build()

        // The load is asynchronous and starts each time the view is created. A back press before
        // onAdLoaded runs takes the null branch and leaves without an ad.
        InterstitialAd.load(requireActivity(), getString(R.string.sure_fullscreen), adRequest, object :
            InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Timber.d(adError.message)
                mInterstitialAd = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Timber.d("Ad was loaded.")
                mInterstitialAd = interstitialAd
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // DisposeOnViewTreeLifecycleDestroyed disposes the composition when the view tree's
        // lifecycle owner is destroyed, so the screen does not outlive the fragment's view.
        return ComposeView(requireActivity()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                SureBetCodesTheme {
                    // The fragment itself is passed in, and the value returned is invoked at once
                    // inside the theme to emit the content.
                    CodeDetailFragmentContent(fragment = this@CodeDetailFragment2)()
                }
            }
        }
    }


    /**
     * Draws a header, then a column that takes the remaining height, then the input row. The
     * column holds the code (or an error text when code is null), the action row and the comments.
     * The screen keeps no text state of its own: every edit goes out through onCommentChanged and
     * comes back as commentStr.
     */
    @Composable
    fun CodeDetailScreen(
        commentStr: String,
        code: BetCode?,
        loggedInUser: User,
        localCommentList: List<Comment>,
        onCommentChanged: (String) -> Unit
    ) {
        val focusManager = LocalFocusManager.current
        // Held in remembered state so a keyboard toggle recomposes only the screen that reads it.
        val isKeyboardVisible = remember { mutableStateOf(false) }


        // Keyboard visibility drives the AnimatedVisibility below, so the bet code collapses while
        // typing and leaves room for the comment list. Added once, and removed when this screen
        // leaves the composition.
        val hostActivity = requireActivity()
        // Keyed on hostActivity, so the listener is registered again only if the activity instance
        // changes.
        DisposableEffect(hostActivity) {
            KeyboardUtils.addKeyboardToggleListener(hostActivity) { isVisible ->
                isKeyboardVisible.value = isVisible
            }
            onDispose { KeyboardUtils.removeKeyboardToggleListener(hostActivity) }
        }

        val listState = rememberLazyListState()

        Column {
            PageHeader(
                title = "Bet Code Detail",
                onIconClick = {}
            )
            // weight(1f) makes this column fill the space left after the header and input row,
            // which keeps the input row pinned at the bottom.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                if (code == null) {
                    Text(
                        "Error loading this code. Try later.",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                } else {
                    BetCodeUI(
                        betCode = code,
                        onBetCodeClick = EmptyBetCodeAction
                    )
                }
                // Hide the code details while the keyboard is shown
                AnimatedVisibility(!isKeyboardVisible.value) {
                    // Receives code even when it is null, which happens in the error branch above.
                    BetCodeActionRow(betCode = code, fragment = this@CodeDetailFragment2)
                }
                Text(
                    text = "Comments about this bet code",
                    modifier = Modifier
                        .padding(8.dp)
                )
                // With no comments, a centred prompt fills the rest of the column instead of an
                // empty list.
                if (localCommentList.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {

                        Text(
                            text = "Be the first to write a comment!",
                            fontSize = 16.sp
                        )
                    }
                } else {
                    // The constant key makes this run once each time this branch enters
                    // composition, not on every list change. If the list goes from 3 to 4 comments
                    // it does not run again. If it empties and then refills, the branch re-enters
                    // composition and the effect runs again.
                    LaunchedEffect(true) {
                        scrollToCommentEffect(
                            listState = listState,
                            localCommentList = localCommentList
                        )
                    }
                    LazyColumn(
                        modifier = Modifier
                            .weight(1f),
                        state = listState
                    ) {
                        // The value from CommentListContent is called with this LazyListScope so
                        // it can add the comment items.
                        CommentListContent(localCommentList).invoke(this)
                    }
                }
            }
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .background(Color.LightGray.copy(alpha = 0.5f)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each keystroke builds a new CommentLengthHandler with a limit of 120. The
                // counter below uses the same 120, so both numbers must change together.
                CustomTextField(
                    value = commentStr,
                    onValueChange = {
                        CommentLengthHandler(
                            onCommentChanged = onCommentChanged,
                            focusManager = focusManager,
                            maxCommentLength = 120
                        )
                            .invoke(it)
                    },
                    modifier = Modifier.weight(1f),
                    enabled = !loggedInUser.isLimited,
                    textStyle = TextStyle(
                        fontSize = 16.sp
                    ),
                    placeholder = {
                        CommentPlaceholderText(loggedInUser)()
                    },
                    supportingText = {
                        CommentCountText(commentStr, maxCommentLength = 120)()
                    },
                    maxLines = 4,
                    shape = RectangleShape,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent
                    ),
                    contentPadding = PaddingValues(16.dp)
                )
                // Enabled when the trimmed text is not empty, or when the user is limited whatever
                // the text. For example, "   " from an unlimited user disables it, while a limited
                // user can always press.
                Button(
                    onClick = {
                        SendCommentAction(
                            loggedInUser = loggedInUser,
                            fragment = this@CodeDetailFragment2,
                            betCode = code,
                            commentStr = commentStr,
                            onCommentChanged = onCommentChanged
                        ).invoke()
                    },
                    modifier = Modifier.padding(horizontal = 8.dp),
                    enabled = commentStr.trim().isNotEmpty() || loggedInUser.isLimited,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.secondary,
                        contentColor = if (isSystemInDarkTheme()) colorPrimary else Color.White
                    )
                ) {
                    // Equivalent to calling SendButtonText(loggedInUser = loggedInUser)()
                    // directly.
                    with(SendButtonText(loggedInUser = loggedInUser)) { invoke() }
                }
            }
        }
    }

    /**
     * The factory runs once, when the AndroidView enters composition: it creates the AdView and
     * starts loading a banner. onRelease destroys the AdView when the AndroidView leaves
     * composition.
     */
    @Composable
    fun BannerAdView() {
        AndroidView(
            factory = { context ->
                AdView(context).apply {
                    setAdSize(AdSize.SMART_BANNER)
                    adUnitId = getString(R.string.code_banner)
                    loadAd(AdRequest.Builder().build())
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            onRelease = { it.destroy() }
        )
    }



    /**
     * onSendingChanged(true) is called before the write starts, so the caller can clear the field at
     * once; on failure it is called again with false. Both hideKeyboard and this first call happen
     * even if the write later fails.
     */
    internal fun sendComment(
        commentStr: String,
        betCode: String,
        onSendingChanged: (Boolean) -> Unit
    ) {
        // Runs before the write starts, so the keyboard closes even if the write later fails.
        hideKeyboard()
        onSendingChanged(true)

        val commentModel = CommentModel(
            comment = commentStr,
            userID = androidId,
            betCode = betCode
        )

        // The target document comes from args.betId, while the model's betCode field comes from
        // the parameter. document() with no path creates a new random ID, so each send adds a new
        // comment and never overwrites one. Success is handled by SendCommentCallback using the
        // same onSendingChanged.
        Constants.codesReference.document(args.betId).collection("Comments")
            .document().set(commentModel)
            .addOnSuccessListener(SendCommentCallback(onSendingChanged, fragment = this))
            .addOnFailureListener{
                onSendingChanged(false)
                // The write error is shown to the user after the sending flag is reset.
                toast(it.localizedMessage)
            }

    }

    /**
     * betSite is a template. Every "THECODE" in it is replaced by betCode, so a template ending in
     * "book=THECODE" with code AB12 opens a page ending in "book=AB12".
     */
    private fun viewBetCode(betSite: String, betCode: String) {
        try {

            val builder = CustomTabsIntent.Builder()

            // The toolbar of the browser tab takes the app's colorPrimaryDark.
            val params = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(resources.getColor(R.color.colorPrimaryDark))
                .build()
            builder.setDefaultColorSchemeParams(params)
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(requireActivity(), Uri.parse(betSite.replace("THECODE", betCode)))

        } catch (ex: Exception) {
            Timber.d(ex.localizedMessage)
        }
    }

    internal fun copyBetCode(betCode: String) {
        // setPrimaryClip below replaces whatever is on the clipboard with this plain-text clip.
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Sure Bet Codes", betCode)
        clipboard.setPrimaryClip(clip)
        toast("code copied!")
    }

    /**
     * Reads mUser, which needs androidId, so this works only on an attached, injected fragment
     * instance.
     */
    @Composable
    private fun CodeDetailScreenPreview() {
        // The code and site values are fixed sample data for the preview.
        val betCode = BetCode("id1", "HDJ6BN", "SportyBet GH", "34.50", "uid", null, null, 12, Date())
        SureBetCodesTheme {
            CodeDetailScreen(
                commentStr = "",
                code = betCode,
                loggedInUser = mUser,
                localCommentList = listOf(),
                onCommentChanged = {}
            )
        }
    }
}
