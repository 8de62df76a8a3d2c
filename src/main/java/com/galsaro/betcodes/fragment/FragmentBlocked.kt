/*
 * Shows the screen for a temporarily blocked user, who can lift the block by watching a rewarded
 * video. A tap shows a progress bar, disables the button and loads a rewarded ad with the
 * rewarded_id string resource. Whether the load succeeds or fails, the progress bar hides and the
 * button is enabled again. A loaded ad is shown at once, and when the user earns the reward the
 * blocked field on the user document keyed by the device's ANDROID_ID is set to false.
 */
package com.galsaro.betcodes.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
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
import timber.log.Timber

class FragmentBlocked : Fragment() {

    private lateinit var androidId: String
    private lateinit var binding: FragmentBlockedBinding
    /**
     * Holds the loaded ad between loading and display; set back to null when loading fails and
     * again once the ad has shown full screen.
     */
    private var mRewardedAd: RewardedAd? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBlockedBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("HardwareIds")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before the button listener is set, so the reward callback can read this
        // lateinit field.
        androidId = Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID)

        binding.btnWatchVideo.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            // While disabled, the button cannot start a second load during one already in flight.
            binding.btnWatchVideo.isEnabled = false
            loadRewardAd()
        }
    }

    private fun loadRewardAd() {
        // The callbacks capture this local, so they update the views of the screen that started
        // the load.
        val binding = this.binding
        var adRequest = AdRequest.Builder().build()

        RewardedAd.load(requireActivity(), getString(R.string.rewarded_id), adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Timber.d(adError.message)
                mRewardedAd = null
                binding.progressBar.visibility = View.GONE
                binding.btnWatchVideo.isEnabled = true
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                Timber.d( "Ad was loaded")
                mRewardedAd = rewardedAd
                binding.progressBar.visibility = View.GONE
                binding.btnWatchVideo.isEnabled = true

                if (mRewardedAd == null) {
                    Timber.d("The rewarded ad wasn't ready yet.")
                } else {
                    // Not shown once the user has left this screen.
                    mRewardedAd?.show(activity ?: return, OnUserEarnedRewardListener { rewardItem ->
                        // Handle the reward.
                        Timber.d( "User earned the reward.")

                        // Only this reward callback clears the block; closing the ad before
                        // earning the reward leaves blocked unchanged.
                        Constants.usersReference.document(androidId).update("blocked", false)
                    })
                }

                // These callbacks only log, except the one for showing full screen, which also
                // drops the stored reference to the ad.
                rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Timber.d( "Ad was dismissed")
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                        Timber.d( "Ad failed to show: ${adError?.message}")
                    }

                    override fun onAdShowedFullScreenContent() {
                        Timber.d("Ad showed fullscreen content.")

                        mRewardedAd = null
                    }
                }
            }
        })
    }
}
