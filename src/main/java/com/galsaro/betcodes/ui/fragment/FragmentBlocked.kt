/*
 * Shows the screen for a user who is blocked or restricted from commenting, and lets them watch a
 * rewarded ad to lift that flag. The navigation args choose the wording, which Firestore field the
 * reward clears, and what back does. Tapping the button loads an ad and shows it as soon as it
 * loads. Earning the reward sets the chosen field to false on the user document keyed by
 * ANDROID_ID. A screen-view event is logged on every resume.
 */
package com.galsaro.betcodes.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galsaro.betcodes.R
import com.galsaro.betcodes.databinding.FragmentBlockedBinding
import com.galsaro.betcodes.utils.Constants
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class FragmentBlocked : Hilt_FragmentBlocked() {

    /**
     * popToId is required; watchToRemoveLimited defaults to false.
     */
    private val args: FragmentBlockedArgs by navArgs()

    private var _binding: FragmentBlockedBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated before the button listener is set, so it is ready before any ad
     * can load and reward.
     */
    private lateinit var androidId: String

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Holds the loaded ad until it is shown. It is reset to null when loading fails or the ad goes
     * full screen.
     */
    var mRewardedAd: RewardedAd? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            // Passing the fragment as lifecycle owner means this back handler only applies while
            // this fragment is started.
            it.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // -1 means there is nowhere to pop back to, so back closes the whole activity.
                    if (args.popToId == -1) {
                        requireActivity().finish()
                    } else {
                        findNavController().popBackStack()
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBlockedBinding.inflate(inflater, container, false)
        return _binding!!.root

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the full-screen ad activity, so one
        // visit can log several screen views.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Blocked")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, this::class.java.simpleName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        androidId = Settings.Secure.getString(
            requireActivity().contentResolver,
            Settings.Secure.ANDROID_ID
        )

        binding.btnWatchVideo.setOnClickListener {
            // The button stays disabled until a load callback re-enables it, which prevents
            // overlapping ad loads.
            binding.progressBar.visibility = View.VISIBLE
            binding.btnWatchVideo.isEnabled = false
            loadRewardAd()
        }

        // The chosen phrase fills the placeholder in blocked_msg. For example,
        // watchToRemoveLimited = true gives "restricted from commenting".
        val what = if (args.watchToRemoveLimited)
            "restricted from commenting"
        else
            "blocked"


        binding.tvDescription.text =
            getString(R.string.blocked_msg).format(what)

    }

    private fun loadRewardAd() {
        // A default request with no extra targeting.
        var adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            requireActivity(),
            getString(R.string.rewarded_id),
            adRequest,
            object : RewardedAdLoadCallback() {
                // Resets the spinner and button so the user can try again.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.d(adError.message)
                    mRewardedAd = null
                    binding.progressBar.visibility = View.GONE
                    binding.btnWatchVideo.isEnabled = true
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    Timber.d("Ad was loaded")
                    mRewardedAd = rewardedAd
                    binding.progressBar.visibility = View.GONE
                    binding.btnWatchVideo.isEnabled = true
                    if (mRewardedAd != null) {
                        // Not shown once the user has left this screen.
                        val activityContext: Activity = activity ?: return
                        mRewardedAd?.show(activityContext, OnUserEarnedRewardListener() { rewardItem ->
                            Timber.d(
                                "User earned the reward."
                            )
                            // Uses the same flag as the description. For example,
                            // watchToRemoveLimited = true writes limited = false. The write is not
                            // awaited, and the screen stays until the user navigates away.
                            Constants.usersReference.document(androidId).update(if (args.watchToRemoveLimited) "limited" else "blocked", false)

                        })
                    } else {
                        Timber.d("The rewarded ad wasn't ready yet.")
                    }
                    rewardedAd.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                Timber.d("Ad was dismissed")

                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                Timber.d("Ad failed to show: ${adError.message}")
                            }

                            override fun onAdShowedFullScreenContent() {
                                Timber.d("Ad showed fullscreen content.")
                                // Dropping the reference here stops a shown ad from being kept for
                                // reuse.
                                mRewardedAd = null
                            }
                        }
                }
            })
    }
}
