// Stand-in for Firebase Firestore's QuerySnapshot (firebase-firestore is not served here): a query
// result in order, with the changes since the listener's previous result.
package com.google.firebase.firestore

class QuerySnapshot internal constructor(
    val documents: List<DocumentSnapshot>,
    val documentChanges: List<DocumentChange>
) {
    fun getDocumentChanges(metadataChanges: MetadataChanges): List<DocumentChange> = documentChanges

    fun <T> toObjects(clazz: Class<T>): List<T> = documents.map { it.toObject(clazz)!! }
}
