// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (the -ktx artifact is not served and
// the service is shut down): the deep link behind a short link that was opened.
package com.google.firebase.dynamiclinks

import android.net.Uri

class PendingDynamicLinkData(val link: Uri?)
