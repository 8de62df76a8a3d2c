// Stand-in for Firebase Firestore's DocumentReference (firebase-firestore is not served here):
// reads, writes and watches one document of the in-memory store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val path: String
) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String) = CollectionReference(firestore, "$path/$collectionPath")

    /** Overwrites the document with [data], a map or a bean (serialised by bean rules). */
    fun set(data: Any): Task<Void> {
        @Suppress("UNCHECKED_CAST")
        val fields = BeanMapper.serialize(data) as Map<String, Any?>
        return firestore.write(path) { fields.mapValues { resolve(it.value, null) } }
    }

    /** Changes the given top-level fields; fails when the document does not exist. */
    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> {
        val pairs = listOf(field, value, *moreFieldsAndValues).chunked(2)
            .map { (k, v) -> k as String to BeanMapper.serialize(v) }
        return firestore.write(path) { old ->
            if (old == null) throw FirebaseFirestoreException("No document to update: $path")
            old + pairs.map { (k, v) -> k to resolve(v, old[k]) }
        }
    }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        var last: DocumentSnapshot? = null
        return firestore.listen {
            val now = DocumentSnapshot(id, firestore.read(path))
            if (last == null || last!!.fields != now.fields) {
                last = now
                listener.onEvent(now, null)
            }
        }
    }
}
