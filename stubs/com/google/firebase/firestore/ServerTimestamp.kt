// Stand-in for Firebase Firestore's @ServerTimestamp (firebase-firestore is not served here): a
// Date/Timestamp property so marked that is null when written gets the store's time.
package com.google.firebase.firestore

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ServerTimestamp
