// Stand-in for Firebase Dynamic Links' ShortDynamicLink (the -ktx artifact is not served and the
// service is shut down). No preview page is made here, so previewLink is null.
package com.google.firebase.dynamiclinks

import android.net.Uri

class ShortDynamicLink(val shortLink: Uri?, val previewLink: Uri?) {
    operator fun component1() = shortLink

    operator fun component2() = previewLink

    object Suffix {
        const val SHORT = 2
    }
}
