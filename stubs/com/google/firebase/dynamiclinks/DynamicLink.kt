// Stand-in for Firebase Dynamic Links' DynamicLink builders (the -ktx artifact is not served and
// the service is shut down). They hold the parts of a link that the callers set.
package com.google.firebase.dynamiclinks

import android.net.Uri

class DynamicLink private constructor() {
    class Builder {
        var link: Uri? = null
        var domainUriPrefix: String? = null
        var androidParameters: AndroidParameters.Builder? = null
        var socialMetaTagParameters: SocialMetaTagParameters.Builder? = null
    }

    class AndroidParameters private constructor() {
        class Builder(val packageName: String) {
            var minimumVersion = 0
        }
    }

    class SocialMetaTagParameters private constructor() {
        class Builder {
            var title: String? = null
            var description: String? = null
            var imageUrl: Uri? = null
        }
    }
}
