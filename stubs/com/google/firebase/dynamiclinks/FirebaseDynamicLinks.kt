// Stand-in for Firebase Dynamic Links (the -ktx artifact is not served and the service is shut
// down). Short links are made locally: the domain prefix plus a short key of the deep link, kept in
// a process-wide map so that getDynamicLink resolves the links made here and no others.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {
    private val deepLinks = HashMap<Uri, Uri>()

    fun buildShortDynamicLink(builder: DynamicLink.Builder): Task<ShortDynamicLink> {
        val link = builder.link!!
        val shortLink = Uri.parse("${builder.domainUriPrefix}/${Integer.toUnsignedString(link.toString().hashCode(), 36)}")
        synchronized(deepLinks) { deepLinks[shortLink] = link }
        return Tasks.forResult(ShortDynamicLink(shortLink, null))
    }

    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> {
        val link = intent.data?.let { synchronized(deepLinks) { deepLinks[it] } }
        return Tasks.forResult(link?.let { PendingDynamicLinkData(it) })
    }

    companion object {
        @JvmStatic
        val instance = FirebaseDynamicLinks()
    }
}
