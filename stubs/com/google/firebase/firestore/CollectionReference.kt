// Stand-in for Firebase Firestore's CollectionReference (firebase-firestore is not served here): a
// query over all documents of one collection of the in-memory store, and a factory of references.
package com.google.firebase.firestore

private const val AUTO_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

class CollectionReference internal constructor(firestore: FirebaseFirestore, val path: String) :
    Query(firestore, path) {

    /** A reference with a new random 20-character id, as the real auto ids look. */
    fun document(): DocumentReference =
        document((1..20).map { AUTO_ID_CHARS.random() }.joinToString(""))

    fun document(documentPath: String) = DocumentReference(firestore, "$path/$documentPath")
}
