/*
 * Shows one bet code by ID, with its bookmaker, code, odds and post date, a live list of comments
 * under it, and buttons to copy, share, open the slip or add a comment. onCreate and onNewIntent
 * read betID and an optional betInfo parcel from the intent. onStart then shows the parcel, or
 * getBetDetails listens to the bet's document when no parcel came, and loadComments builds a
 * lifecycle-bound FirestoreRecyclerAdapter whose rows each look up their author's name. An
 * interstitial loaded in onCreate may be shown on back navigation. The user's blocked or limited
 * state from the view model switches the comment button between sending and support, and
 * sendComment reads that state back from the button text.
 */
package com.galsaro.betcodes.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galsaro.betcodes.R
import com.galsaro.betcodes.databinding.ActivityCodeDetailsBinding
import com.galsaro.betcodes.databinding.ItemCommentBinding
import com.galsaro.betcodes.model.BetCodeModel
import com.galsaro.betcodes.model.CommentModel
import com.galsaro.betcodes.model.UserModel
import com.galsaro.betcodes.utils.Constants
import com.galsaro.betcodes.utils.KeyboardUtils
import com.galsaro.betcodes.utils.Xtensions.replaceUrls
import com.galsaro.betcodes.viewmodels.MainViewModel
import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class CodeDetailsActivity : Hilt_CodeDetailsActivity() {
    /**
     * Bets collection; betID names a document here, and its "Comments" subcollection holds the
     * comments shown and written by this screen.
     */
    private lateinit var codesReference: CollectionReference
    /**
     * Set only when the intent's BET_ID extra is non-null; _betID holds the raw, possibly null
     * value.
     */
    private lateinit var betID: String
    private var _betID: String? = null
    private lateinit var adView: AdView
    private lateinit var usersReference: CollectionReference
    /**
     * Copied to the clipboard and stored with each new comment; filled from the parcel or from
     * each snapshot.
     */
    private var betCode: String? = null
    /**
     * While null, the share button builds a dynamic link instead of sharing a stored one.
     */
    private var mShareLink: String? = null
    /**
     * Identifies this device as the commenter; rows whose userID equals it show "You" without a
     * lookup.
     */
    private lateinit var androidId: String
    private var codesDetailsListener: ListenerRegistration? = null
    private lateinit var options: FirestoreRecyclerOptions<CommentModel>
    private lateinit var adapter: FirestoreRecyclerAdapter<CommentModel, CommentHolder>
    lateinit var binding: ActivityCodeDetailsBinding
    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Stays null until the interstitial finishes loading, and again after a load failure;
     * onBackPressed branches on it.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * When non-null, the parcel's values are shown and getBetDetails adds no snapshot listener.
     */
    private var betInfo: BetCodeModel? = null
    /**
     * Set true when any received intent carries a "postId" extra; back navigation then opens
     * HomeActivity.
     */
    private var hasPostId: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCodeDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        codesReference = Firebase.firestore.collection(Constants.CODES_REF)
        usersReference = Firebase.firestore.collection(Constants.USERS_REF)
        // This ID is stored as the userID of every comment sent from this device.
        androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        intent?.apply {
            _betID = extras?.getString(Constants.BET_ID)
            if (hasExtra("betInfo")) {
                betInfo = extras!!.getParcelable<BetCodeModel>("betInfo")
            }
            if (hasExtra("postId")) {
                hasPostId = true
            }
        }
        // With no bet ID the screen shows a toast and goes back.
        if (_betID == null) {
            Toast.makeText(this, "this bet doesn't exist ...", Toast.LENGTH_SHORT).show()
            onBackPressed()
        } else {
            betID = _betID!!
        }

        val layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )

        // The view is added to its container before adSize is read, because adSize measures that
        // container; before layout its width is usually 0, so the screen width is used.
        adView = AdView(this)
        binding.adViewContainer.addView(adView)
        adView.adUnitId = getString(R.string.sure_banner)
        adView.adSize = adSize
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        // One interstitial is requested per creation of the activity, and the callback stores the
        // result for onBackPressed.
        InterstitialAd.load(this, getString(R.string.sure_fullscreen), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.d(adError.message)
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Timber.d("Ad was loaded.")
                    mInterstitialAd = interstitialAd
                }
            })

        // sendComment compares the button's text to "Contact Support", so these exact strings also
        // select what a tap does.
        mainViewModel.userDetails.observe(this, Observer { userModel: UserModel ->
            if (userModel.blockedPermanently || userModel.isLimited) {
                binding.edtComment.isEnabled = false
                binding.btnDone.text = "Contact Support"
                binding.edtComment.hint = "You can't comment."
            } else {
                binding.edtComment.isEnabled = true
                binding.btnDone.text = "Send"
                binding.edtComment.hint = "Write your comment here..."
            }
        })
    }

    override fun onBackPressed() {
        // The callback is set before any show, so dismissing the ad runs the same navigation as
        // the branches without an ad.
        mInterstitialAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    if (hasPostId) {
                        Timber.tag("Interstitial").d("Ad dismissed")
                        startActivity(
                            Intent(
                                this@CodeDetailsActivity,
                                HomeActivity::class.java
                            )
                        )
                    }
                    finish()
                }      }
        // The four cases are: postId with an ad shows it and, on dismiss, opens Home and finishes;
        // postId without an ad opens Home and finishes; an ad without postId shows it and finishes
        // on dismiss; neither simply finishes.
        if (hasPostId && mInterstitialAd != null) {
            mInterstitialAd!!.show(this@CodeDetailsActivity)
        } else if (hasPostId && mInterstitialAd == null) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else if (!hasPostId && mInterstitialAd != null){
            mInterstitialAd!!.show(this@CodeDetailsActivity)
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        codesDetailsListener?.remove()
        adView.destroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // When the keyboard opens, the list jumps to its last comment, so with 5 comments it
        // scrolls to position 4.
        KeyboardUtils.addKeyboardToggleListener(this) { isVisible ->
            if (isVisible) {
                binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
            }
        }
        // A parcel is shown at once, without waiting for Firestore.
        betInfo?.apply {
            betCode = code
            mShareLink = shareLink
            binding.txtBookmaker.text = bookmaker
            binding.txtCode.text = code
            binding.txtOdds.text = odds
            // A missing timePosted is treated as the current time.
            binding.date.text = formatDate((timePosted ?: Date()).time)
            binding.btnViewSlip.visibility = if (baseUrl.isNullOrEmpty()) GONE else VISIBLE
            binding.btnViewSlip.setOnClickListener {
                if (!baseUrl.isNullOrEmpty() && baseUrl!!.length > 0) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data =
                            Uri.parse(baseUrl!!.replace("THECODE", code.toString(), false))
                        startActivity(intent)
                    } catch (e: Exception) {
                        Timber.d(e.localizedMessage)
                    }
                }
            }
        }
        // Both run on every start, so coming back to the screen re-attaches the bet listener and
        // rebuilds the comments adapter.
        getBetDetails()
        loadComments()
        binding.btnDone.setOnClickListener {
            // Without a device ID a comment could not be tied to a user, so a snackbar is shown
            // instead.
            if (TextUtils.isEmpty(androidId)) {
                Snackbar.make(binding.recyclerView, "something isn't right ...", Snackbar.LENGTH_SHORT).show()
            } else {
                sendComment()
            }
        }

        binding.btnCopyCode.setOnClickListener {
            val sysService = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("SBC", betCode)
            sysService.setPrimaryClip(clip)
            Toast.makeText(this, "Code copied ...", Toast.LENGTH_SHORT).show()
        }

        binding.btnShareCode.setOnClickListener {
            // A stored link is shared directly; otherwise a new short link is requested.
            if (mShareLink == null) {
                generateLink()
            } else {
                shareLink(mShareLink)
            }
        }
    }

    /**
     * Returns a relative span with minute resolution for times from today, such as a few minutes
     * ago, and otherwise an English weekday, day, short month and year.
     */
    private fun formatDate(timePosted: Long): String {
        var postDate: String
        if (DateUtils.isToday(timePosted)) {
            postDate = DateUtils.getRelativeTimeSpanString(
                    timePosted,
                    System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE
                ).toString()
        } else {
            val sdf: SimpleDateFormat =
                SimpleDateFormat("EEE, d MMM yyyy", Locale.ENGLISH)
            val dt = Date(timePosted)
            postDate = sdf.format(dt)
        }
        return postDate
    }

    private fun generateLink() {
        binding.progressBar3.visibility = VISIBLE
        // The preview title and description read the bookmaker and odds currently on screen, so
        // they reflect whichever source filled the views last.
        Firebase.dynamicLinks.shortLinkAsync(ShortDynamicLink.Suffix.SHORT) {
            link = Uri.parse("https://links.example/bet-codes/$betID")
            domainUriPrefix = "https://links.example/codes"
            // Open links with this app on Android
            androidParameters(packageName) {
                minimumVersion = 62
            }
            socialMetaTagParameters {
                title = "Free ${binding.txtBookmaker.text} Code"
                description = "Take a look at this ${binding.txtOdds.text} odds bet code from Sure Bet Codes App."
                imageUrl = Uri.parse("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/ic_launcher-web.png?alt=media&token=YOUR_DOWNLOAD_TOKEN")
            }
        }
            .addOnSuccessListener { (shortLink, _) ->
                binding.progressBar3.visibility = GONE
                // The new link is not saved in mShareLink, so each tap while it is null requests a
                // new one.
                shareLink(shortLink.toString())
            }
            .addOnFailureListener {
                binding.progressBar3.visibility = GONE
                // Error
                Timber.d(it.localizedMessage)
                // The progress bar is hidden on both outcomes, so a failure leaves the screen
                // usable with only a toast.
                Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
            }
    }

    private fun shareLink(shortLink: String?) {
        // A null link does nothing; otherwise a chooser offers the text to any app that takes
        // plain text.
        shortLink?.apply {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shortLink)
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, "Share Bet Code")
            startActivity(shareIntent)
        }
    }

    private fun getBetDetails() {
        // The previous bet's listener is removed first, so each start or new intent keeps one.
        codesDetailsListener?.remove()
        // With a parcel present, the screen keeps the parcel's values and gets no live updates.
        if (betInfo == null) {
            // The listener reruns on every change to the bet document until the next call or
            // onDestroy removes it.
            codesDetailsListener = codesReference.document(betID).addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listener error the views keep their last values.
                    Timber.w("Listen failed.: " + e.localizedMessage)
                    return@addSnapshotListener
                }

                if (snapshot != null && snapshot.exists()) {
                    Timber.d("Current data: " + snapshot.data)
                    // toObject can return null, and then nothing on screen changes.
                    val model = snapshot.toObject(BetCodeModel::class.java)
                    if (model != null) {
                        betCode = model.code
                        mShareLink = model.shareLink
                        binding.txtBookmaker.text = model.bookmaker
                        binding.txtCode.text = model.code
                        binding.txtOdds.text = model.odds
                        binding.date.text = formatDate((model.timePosted ?: Date()).time)
                        binding.btnViewSlip.visibility = if (model.baseUrl.isNullOrEmpty()) GONE else VISIBLE
                        // The click listener is replaced on every snapshot, so it always uses the
                        // latest baseUrl and code.
                        binding.btnViewSlip.setOnClickListener {
                            if (!model.baseUrl.isNullOrEmpty() && model.baseUrl!!.length > 0) {
                                try {
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data =
                                        Uri.parse(model.baseUrl!!.replace("THECODE", model.code.toString(), false))
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    Timber.d(e.localizedMessage)
                                }
                            }
                        }
                    }
                } else {
                    Timber.d("Current data: null")
                    Toast.makeText(this, "this bet doesn't exist ...", Toast.LENGTH_SHORT).show()
                    // A deleted or missing bet document closes the screen through the same back
                    // logic.
                    onBackPressed()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Cleared first so a parcel from an earlier intent never stands in for a new bet.
        betInfo = null
        intent?.apply {
            _betID = extras?.getString(Constants.BET_ID)
            if (hasExtra("betInfo")) {
                betInfo = extras!!.getParcelable<BetCodeModel>("betInfo")
            }
            if (hasExtra("postId")) {
                hasPostId = true
            }
        }
        if (_betID == null) {
            Toast.makeText(this, "this bet doesn't exist ...", Toast.LENGTH_SHORT).show()
            onBackPressed()
        } else {
            betID = _betID!!
        }

        // Called before the parcel check, so a parcel-less intent starts listening to the new
        // bet's document.
        getBetDetails()
        // A screen in front gets no onStart after a new intent, so a parcel is shown here, as
        // onStart shows it.
        betInfo?.apply {
            betCode = code
            mShareLink = shareLink
            binding.txtBookmaker.text = bookmaker
            binding.txtCode.text = code
            binding.txtOdds.text = odds
            binding.date.text = formatDate((timePosted ?: Date()).time)
            binding.btnViewSlip.visibility = if (baseUrl.isNullOrEmpty()) GONE else VISIBLE
            binding.btnViewSlip.setOnClickListener {
                if (!baseUrl.isNullOrEmpty()) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl!!.replace("THECODE", code.toString(), false))))
                    } catch (e: Exception) {
                        Timber.d(e.localizedMessage)
                    }
                }
            }
        }
        // The comments query is rebuilt for the new betID and given to the existing adapter, which
        // loadComments must already have built in onStart.
        val commentsQuery = codesReference.document(betID).collection("Comments")
            .orderBy("timePosted", Query.Direction.ASCENDING)
        val options = FirestoreRecyclerOptions.Builder<CommentModel>()
            .setLifecycleOwner(this)
            .setQuery(commentsQuery, CommentModel::class.java)
            .build()
        this.options = options
        adapter.updateOptions(options)
    }

    private fun loadComments() {
        val commentsQuery = codesReference.document(betID).collection("Comments")
            .orderBy("timePosted", Query.Direction.ASCENDING)
        // With a lifecycle owner the adapter starts and stops listening with the activity, so no
        // manual startListening or stopListening is needed. Each start builds a new adapter, so the
        // previous one, stopped already, is taken off the lifecycle and never listens again.
        if (::adapter.isInitialized) lifecycle.removeObserver(adapter)
        options = FirestoreRecyclerOptions.Builder<CommentModel>()
            .setLifecycleOwner(this)
            .setQuery(commentsQuery, CommentModel::class.java)
            .build()
        // The adapter reads its options field at construction, so options must be assigned first.
        adapter = object : FirestoreRecyclerAdapter<CommentModel, CommentHolder>(options) {
            // The library empties its items on stop without telling the list, so the list is told
            // here; else the items that come back on start leave the list inconsistent and crash.
            override fun stopListening() { super.stopListening(); notifyDataSetChanged() }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): CommentHolder {
                // Each row inflates its own binding without attaching it, as RecyclerView
                // requires.
                val binding = ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CommentHolder(binding)
            }

            override fun onBindViewHolder(
                holder: CommentHolder,
                position: Int,
                model: CommentModel
            ) {
                // The document ID is passed along because CommentModel does not carry it.
                val id = snapshots.getSnapshot(position).id
                holder.bind(model, id)
            }

            // A row that is recycled, or dropped with this adapter, stops watching its user.
            override fun onViewRecycled(holder: CommentHolder) = holder.unbind()
        }
        // The observer that scrolls to new comments is registered on this adapter, since each call
        // builds a new one.
        binding.recyclerView.adapter = adapter
        scrollRecyclerView()
    }

    private fun sendComment() {
        // This text is set by the user-details observer when the user is blocked or limited.
        if (binding.btnDone.text == "Contact Support") {
            Toast.makeText(this, "contact support logic here ...", Toast.LENGTH_SHORT).show()
        } else {
            var comment = binding.edtComment.text.toString()
            // After trimming, a comment of only spaces counts as empty and nothing is sent.
            comment = comment.trim()
            if (TextUtils.isEmpty(comment)) return
            hideKeyboard(this)
            val commentObj = CommentModel(comment, androidId, betCode )
            // document() with no argument makes a new auto-ID document for the comment.
            codesReference.document(betID).collection("Comments").document().set(commentObj)
                .addOnSuccessListener {
                    // The count is incremented only after the comment write succeeds, and the
                    // device then subscribes to the bet's topic for messages about it.
                    codesReference.document(betID).update("commentCount", FieldValue.increment(1))
                    FirebaseMessaging.getInstance().subscribeToTopic(betID)
                }.addOnFailureListener {
                    Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            // The field is cleared as soon as the write starts, before its result is known.
            binding.edtComment.text = null
        }
    }

    private fun scrollRecyclerView() {
        // Each inserted range, including the first load, scrolls to the last item, so with 10
        // items after an insert it goes to position 9.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
            }
        })
    }

    companion object {
        fun hideKeyboard(activity: Activity) {
            val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            var view = activity.currentFocus
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = View(activity)
            }
            // Flag 0 asks for the keyboard to be hidden with no extra conditions.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            // Focus is cleared so the comment field does not keep the cursor after sending.
            view.clearFocus()
        }
    }

    /**
     * Holds one comment row and the user listener for the author it shows.
     */
    inner class CommentHolder(private val binding: ItemCommentBinding) : RecyclerView.ViewHolder(binding.root) {
        // The user listener of the comment this row shows; a rebind or recycle removes it.
        private var userListener: ListenerRegistration? = null

        /**
         * Removes the author listener, if any, so it stops writing into a row now showing another
         * comment.
         */
        fun unbind() {
            userListener?.remove()
        }

        /**
         * Starts with unbind so a reused row drops the listener of the comment it showed before.
         */
        fun bind(item: CommentModel, id: String) = with(binding) {
            unbind()
            // Shown relative to now at minute resolution; a missing timePosted counts as now.
            val postDate = DateUtils.getRelativeTimeSpanString(
                (item.timePosted ?: Date()).time,
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE
            )
            binding.date.text = postDate.toString()
            // A null comment leaves the body text null.
            binding.body.text = item.comment?.replaceUrls()
            val userId = item.userID

            userId?.run {
                // The device's own comments need no lookup.
                if (this == androidId) {
                    binding.name.text = "You"
                } else {
                    // This listens through Constants.usersReference, not the activity's
                    // usersReference field, and keeps updating the name until unbind.
                    userListener = Constants.usersReference.document(this).addSnapshotListener { snapshot, e ->
                        if (e != null) {
                            Timber.d(e.localizedMessage)
                            return@addSnapshotListener
                        }

                        if (snapshot != null && snapshot.exists()) {
                            val model = snapshot.toObject(UserModel::class.java)
                            model?.apply {
                                // A user with no userName is shown by raw userID.
                                binding.name.text = userName ?: item.userID
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adaptive banner size for the current orientation, using the container's width in dp.
     */
    private val adSize: AdSize
        get() { // determine the screen width to use for the ad width
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = binding.adViewContainer.width.toFloat()
            // if the container has no width yet, fall back to the full screen width
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            // Pixels are divided by density to get dp, so 1080 px at density 2.75 gives 392.7,
            // truncated to 392.
            val adWidth = (adWidthPixels / density).toInt()
            // create an ad size from the ad width gathered above
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }
}
