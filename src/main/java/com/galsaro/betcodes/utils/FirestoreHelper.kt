/*
 * Turns live updates of a Firestore collection into Kotlin flows. The snapshot flow adds a
 * listener when collection starts, sends each snapshot, and removes the listener when the
 * collector stops. The mapped flow passes each snapshot through a function the caller supplies.
 */
package com.galsaro.betcodes.utils

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import timber.log.Timber

fun CollectionReference.getQuerySnapshotFlow():Flow<QuerySnapshot?>{
    return callbackFlow {
        val listenerRegistration = this@getQuerySnapshotFlow.addSnapshotListener { querySnapshot, firestoreException ->
            if(firestoreException != null) {
                // An error fails the flow with the exception, so collectors' error handlers see it
                // and get no more snapshots.
                close(firestoreException)
                return@addSnapshotListener
            }

            // trySend never suspends inside the callback; if the channel buffer is full, the
            // snapshot is dropped instead of blocking.
            trySend(querySnapshot)
        }
        // Keeps the flow open until the collector cancels or the flow is closed, then unregisters
        // the listener.
        awaitClose {
            Timber.d("cancelling the listener on collection at path - $path")
            listenerRegistration.remove()
        }
    }
}

fun <T> CollectionReference.getDataFlow(mapper: (QuerySnapshot?) -> T): Flow<T> {
    return getQuerySnapshotFlow().map {
        mapper(it)
    }
}
