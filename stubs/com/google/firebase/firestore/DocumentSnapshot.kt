// Stand-in for Firebase Firestore's DocumentSnapshot (firebase-firestore is not served here): the
// fields of one document of the in-memory store at one moment, or none when it does not exist.
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(
    val id: String,
    internal val fields: Map<String, Any?>?
) {
    fun exists() = fields != null

    val data: Map<String, Any?>? get() = fields?.toMap()

    /** The document as a [valueType] by bean rules, or null when it does not exist. */
    open fun <T> toObject(valueType: Class<T>): T? =
        fields?.let { valueType.cast(BeanMapper.deserialize(it, valueType)) }
}
