// Stand-in for Firebase Firestore's MetadataChanges (firebase-firestore is not served here): the
// in-memory store has no pending-write metadata, so listeners only hear of data changes.
package com.google.firebase.firestore

enum class MetadataChanges { EXCLUDE }
