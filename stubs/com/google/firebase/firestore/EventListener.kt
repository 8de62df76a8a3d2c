// Stand-in for Firebase Firestore's EventListener (firebase-firestore is not served here): gets
// each snapshot, or the error that ended the listen.
package com.google.firebase.firestore

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}
