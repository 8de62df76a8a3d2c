// Stand-in for Google Mobile Ads' AdError and LoadAdError (play-services-ads not served in a
// usable version; the ad service is unreachable).
package com.google.android.gms.ads

open class AdError(val message: String)

class LoadAdError(message: String) : AdError(message)
