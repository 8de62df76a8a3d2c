/*
 * Parcelable video highlight record with an annotated timestamp.
 */
package com.galsaro.betcodes.model

import android.os.Parcelable
import com.google.firebase.firestore.ServerTimestamp
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Highlight(
    val title: String? = null,
    val videoUrl: String? = null,
    val thumbnail: String? = null,
    val runtime: String? = null,
    val visible: Boolean = false
) : Parcelable {
    /**
     * Declared outside the constructor and set when the object is built, so data-class equals and
     * copy ignore it.
     */
    @ServerTimestamp
    val timestamp = Date()

}
