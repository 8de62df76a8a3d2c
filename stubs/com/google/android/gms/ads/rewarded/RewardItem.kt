// Stand-in for Google Mobile Ads' RewardItem (play-services-ads not served in a usable version; the
// ad service is unreachable).
package com.google.android.gms.ads.rewarded

class RewardItem(val amount: Int, val type: String)
