/*
 * Hosts the main screen: a navigation host with a bottom bar and a banner ad container, routed by
 * notification extras and by the current user's record. onCreate wires the destination listener
 * and handles the launch intent. It then subscribes to messaging topics, loads the banner,
 * registers the LiveData observers and the notification-permission launcher, and records the
 * user's last-seen time. The user observer routes to the blocked screens, prompts for a name, or
 * creates a user document when none arrives. Notification permission flows through
 * requestPermission, the launcher callback and the rationale snackbar, which all share
 * requestPermissionLauncher.
 */
package com.galsaro.betcodes.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.galsaro.betcodes.MobileNavigationDirections
import com.galsaro.betcodes.NavState
import com.galsaro.betcodes.R
import com.galsaro.betcodes.databinding.ActivityHomeBinding
import com.galsaro.betcodes.domain.model.User
import com.galsaro.betcodes.model.UserModel
import com.galsaro.betcodes.ui.fragment.EnterNameDialog
import com.galsaro.betcodes.utils.App
import com.galsaro.betcodes.utils.Constants
import com.galsaro.betcodes.utils.PrefManager
import com.galsaro.betcodes.viewmodels.BetCodesViewModel
import com.galsaro.betcodes.viewmodels.MainViewModel
import com.galsaro.betcodes.viewmodels.UserViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Also receives rewarded-ad callbacks through OnUserEarnedRewardListener.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), OnUserEarnedRewardListener {
    private lateinit var binding: ActivityHomeBinding
    private lateinit var navController: NavController
    /**
     * Assigned in onCreate; requestPermission and showRationaleDialog both launch it, so neither
     * may run before that assignment.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Used both as the ID of the user's document and as a per-device messaging topic name.
     */
    @Inject @Named("androidId") lateinit var androidId: String

    private val mainViewModel: MainViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private val betCodesViewModel: BetCodesViewModel by viewModels()
    /**
     * Built lazily on first use, after the activity exists as a Context.
     */
    private val prefManager: PrefManager by lazy { PrefManager(this) }

    private var adView: AdView? = null
    /**
     * Set by the load callback in loadAds and cleared back to null when a load fails.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Toggled by the interstitial's full-screen callback and logged by the navState observer.
     */
    var isAdShowing = false
    /**
     * Keeps the name dialog to one showing per activity instance, even though currentUser can emit
     * many times.
     */
    private var enterNameDialogAlreadyViewed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.tag("MY_ANDROID_ID").d(androidId)

        navController = findNavController(R.id.nav_host_fragment)
        binding.navView.setupWithNavController(navController)

        // The four tab destinations show both the bar and the banner; every other destination
        // hides the bar but keeps the banner visible.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.navigation_betCodes, R.id.navigation_botd, R.id.navigation_mixed_tips, R.id.navigation_predictions -> {
                    binding.navView.visibility = View.VISIBLE
                    binding.adViewContainer.visibility = View.VISIBLE
                }
                else -> {
                    binding.adViewContainer.visibility = View.VISIBLE
                    binding.navView.visibility = View.GONE
                }
            }
        }

        // Must come after navController is assigned, because processNotification may replace its
        // graph; later intents arrive through onNewIntent.
        processNotification(intent)

        FirebaseMessaging.getInstance().subscribeToTopic("NewBetCodes")
        // The device topic is joined only when androidId is neither null nor empty, while every
        // device joins the shared topic above.
        if (!TextUtils.isEmpty(androidId)) FirebaseMessaging.getInstance().subscribeToTopic(androidId)

        // Init Google AdMob
        adView = AdView(this)
        adView!!.adUnitId = getString(R.string.sure_banner)
        // The banner size is computed by the Constants extension from the container view.
        val adSize = with(Constants) { adSize(binding.adViewContainer) }
        adView!!.setAdSize(adSize)
        // Clearing the container first leaves exactly one banner in it.
        binding.adViewContainer.removeAllViews()
        binding.adViewContainer.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView!!.loadAd(adRequest)

        setupObservers()

        // Registered during onCreate, before the activity starts; LiveData observers deliver only
        // once the activity is started, so bindUserDetails cannot reach an unassigned launcher.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                if (isGranted) {
                    Timber.tag("NotificationPermission").d("Permission has been granted")
                } else {
                    // On denial, the snackbar appears only when the system reports that a
                    // rationale should be shown and the device runs API 33 or higher.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        showRationaleDialog()
                    }
                }
            }

        userViewModel.setLastSeen()
    }

    /**
     * Returns at once when the stored showAds flag is off. With code details open, it loads an
     * interstitial and schedules a show; otherwise, after 500 ms, it shows whatever ad is already
     * held.
     */
    private fun loadAds() {
        if (!prefManager.showAds) return

        val adRequest = AdRequest.Builder().build()

        if (mainViewModel.isCodeDetailsOpened) {
            InterstitialAd.load(
                this,
                getString(R.string.homeScreen_interstitial),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.tag("Interstitial").d(adError.message)
                        mInterstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Timber.tag("Interstitial").d("Ad was loaded")
                        mInterstitialAd = interstitialAd
                        lifecycleScope.launch(Dispatchers.Main) {
                            // Example: the ad loads while details are open. If the user leaves
                            // details within 10000 ms, the ad shows; if details are still open,
                            // nothing shows and the ad stays in mInterstitialAd.
                            delay(10000)
                            if (!mainViewModel.isCodeDetailsOpened) {
                                mInterstitialAd?.show(this@HomeActivity)
                            }
                        }
                        // Attached right after the show is scheduled and before the delay ends, so
                        // isAdShowing follows the ad once it appears.
                        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                isAdShowing = false
                            }

                            override fun onAdShowedFullScreenContent() {
                                isAdShowing = true
                            }
                        }
                    }
                },
            )
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                delay(500)
                mInterstitialAd?.show(this@HomeActivity)
            }
        }
    }

    /**
     * Intents delivered to the running activity go through the same routing as the launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { processNotification(it) }
    }

    /**
     * A "type" extra rebuilds the graph with a new start destination: "BoTD" or "Predictions". Any
     * other value keeps the inflated default start. Assigning the graph navigates to its start
     * destination, and a "postId" extra then opens code details on top.
     */
    private fun processNotification(intent: Intent) {
        if (intent.hasExtra("type")) {
            val type = intent.extras?.getString("type")
            if (type != null) {
                val graph = navController.navInflater.inflate(R.navigation.mobile_navigation)
                when (type) {
                    "BoTD" -> {
                        graph.setStartDestination(R.id.navigation_botd)
                    }
                    "Predictions" -> {
                        graph.setStartDestination(R.id.navigation_predictions)
                    }
                }
                navController.graph = graph
            }
        }

        if (intent.hasExtra("postId")) {
            // The postId extra must be a non-null string; the !! throws when it is null.
            val postId = intent.extras?.getString("postId")!!
            val direction = MobileNavigationDirections.homeToCodeDetails(postId, null)
            navController.navigate(direction)
        }
    }

    /**
     * Reads the pending dynamic link for the current intent and takes its first two path segments
     * as code and id; failures are only logged.
     */
    private fun retrieveLink() {
        val dynamicLink = Firebase.dynamicLinks.getDynamicLink(intent)
        dynamicLink
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                var deepLink: Uri? = null
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.link
                }

                if (deepLink != null) {
                    val parameters = deepLink.pathSegments
                    val code = parameters[0]
                    val id = parameters[1]
                }

            }
            .addOnFailureListener(this) { e -> Timber.w("getDynamicLink:onFailure: " + e.localizedMessage) }
    }

    override fun onDestroy() {
        // Sets App.appJustLaunched back to true, then releases the banner before the base
        // teardown.
        App.appJustLaunched = true
        adView?.destroy()
        super.onDestroy()
    }

    /**
     * A reward only produces a log entry.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        Timber.d("user earned reward")
    }

    private fun setupObservers() {
        userViewModel.currentUser.observe(
            this
        ) { user: User? ->
            if (user != null) {
                bindUserDetails(user)
            } else {
                // A null user makes this write a fresh UserModel keyed by androidId.
                Constants.usersReference.document(androidId)
                    .set(UserModel(androidId))
            }
        }

        mainViewModel.appUpdate.observe(this) {
            // The ad flag is stored before the version check, so loadAds reads the latest server
            // value.
            prefManager.showAds = it.showAds
            // A higher required version sends the user to the update screen
            if (81 < it.versionAllowed) {
                startActivity(Intent(this, UpdateActivity::class.java))
                // Without forceUpdate, the home screen stays under the update screen and the user
                // can return to it.
                if (it.forceUpdate) finish()
            }
        }

        mainViewModel.navState.observe(this) {
            // Logs each navigation state's class name together with the current isAdShowing value.
            Timber.tag("NavState").d("${it.javaClass.simpleName} : $isAdShowing")
            if (it == NavState.BetCodes || it == NavState.NoRisk || it == NavState.Notifications || it == NavState.Predictions) {
                if (mInterstitialAd == null) return@observe
                if (!isAdShowing) {
                }
            } else if (it == NavState.CodeDetails) {

            }
        }
    }

    private fun bindUserDetails(user: User) {
        // Runs on every user emission, so the permission check repeats whenever the user record
        // changes.
        requestPermission()

        if (user.blockedPermanently) {
            navController.navigate(MobileNavigationDirections.actionGlobalNavigationBlockedPermanently())
        } else if (user.isBlocked) {
            // The blocked screen receives -1 as its argument.
            navController.navigate(MobileNavigationDirections.actionGlobalNavigationBlocked(-1))
        } else {
            val currentDestinationId = navController.currentDestination?.id
            // When a user is no longer blocked, this pops a blocked screen that is still on top.
            if (currentDestinationId == R.id.navigation_blocked || currentDestinationId == R.id.navigation_blocked_permanently)
                navController.navigateUp()
            // Shown only for a missing or empty userName, and only the first time in this
            // activity.
            if (!enterNameDialogAlreadyViewed && user.userName.isNullOrEmpty()) {
                enterNameDialogAlreadyViewed = true
                EnterNameDialog.newInstance().show(supportFragmentManager, "EnterNameDialog")
            }
        }
    }

    private fun requestPermission() {
        // Below API 33 nothing happens, since notification posting needs no runtime grant there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    Timber.tag("NotificationPermission").d("Permission already granted")
                }
                // When the system asks for a rationale, the snackbar is shown instead of
                // requesting directly; its Enable action launches the same request.
                shouldShowRequestPermissionRationale(
                    Manifest.permission.POST_NOTIFICATIONS
                ) -> showRationaleDialog()
                else -> {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    private fun showRationaleDialog() {
        // The message is built from the app's name resource.
        val message =
            getString(R.string.app_name) + " needs you to allow notifications so that you can received push notifications"
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
            .setAction("Enable") {
                requestPermissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }.show()
    }
}
