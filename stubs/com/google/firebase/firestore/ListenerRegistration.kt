// Stand-in for Firebase Firestore's ListenerRegistration (firebase-firestore is not served here):
// removing it stops the snapshot listener; no callback follows.
package com.google.firebase.firestore

interface ListenerRegistration {
    fun remove()
}
