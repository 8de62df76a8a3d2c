// Stand-in for Firebase Firestore's DocumentChange (firebase-firestore is not served here): one
// added, modified or removed document of a query result. oldIndex is -1 for ADDED, newIndex -1
// for REMOVED; a REMOVED change carries the document's last contents.
package com.google.firebase.firestore

class DocumentChange internal constructor(
    val document: QueryDocumentSnapshot,
    val type: Type,
    val oldIndex: Int,
    val newIndex: Int
) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}
