// Stand-in for Firebase Firestore's FirebaseFirestoreException (firebase-firestore is not served
// here): the error of a failed write, such as an update of a missing document.
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

class FirebaseFirestoreException internal constructor(detailMessage: String) :
    FirebaseException(detailMessage)
