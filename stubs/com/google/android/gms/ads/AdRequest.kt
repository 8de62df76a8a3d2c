// Stand-in for Google Mobile Ads' AdRequest (play-services-ads not served in a usable version; the
// ad service is unreachable). A request carries nothing here.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
