// Stand-in for Firebase Firestore's QueryDocumentSnapshot (firebase-firestore is not served here):
// a document in a query result, which always exists.
package com.google.firebase.firestore

class QueryDocumentSnapshot internal constructor(id: String, fields: Map<String, Any?>) :
    DocumentSnapshot(id, fields) {

    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}
