// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (play-services-ads not served in a
// usable version; the ad service is unreachable).
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}
