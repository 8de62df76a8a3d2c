/*
 * Turns Firestore snapshot listeners into Kotlin Flows of DataState values. Each extension opens a
 * callbackFlow and emits loading first. It then registers a listener whose callbacks push failed
 * or success states, and removes that registration in awaitClose when the collector cancels. If
 * registering throws, the error is logged and the flow stays open with no listener until
 * cancelled.
 */
package com.galsaro.betcodes.utils.xtentions

import com.galsaro.betcodes.domain.DataState
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

object FirebaseExt {

    inline fun <reified T> DocumentReference.observeStatefulDoc(
        crossinline mapper: (DocumentSnapshot) -> T
    ): Flow<DataState<T>> = callbackFlow {
        // The catch yields null, so subscription is nullable and awaitClose removes it with a safe
        // call.
        val subscription = try {
            trySend(DataState.loading())
            this@observeStatefulDoc.addSnapshotListener { snapshot, exception ->
                if (exception != null) {
                    trySend(DataState.failed(exception.message))
                    return@addSnapshotListener
                }
                // A snapshot of a missing document is reported as failed rather than as a success
                // with empty data.
                if (snapshot != null && snapshot.exists())
                    trySend(DataState.success(mapper(snapshot)))
                else
                    trySend(DataState.failed("This document does not exist"))
            }
        } catch (ex: Exception) {
            Timber.tag("observeStatefulDoc").e(ex.localizedMessage)
            null
        }

        // Suspends until the collector cancels; removing the listener here stops callbacks into a
        // closed channel.
        awaitClose {
            subscription?.remove()
        }
    }


    inline fun <reified T> Query.observeStatefulCollection(
        crossinline mapper: (DocumentSnapshot) -> T
    ): Flow<DataState<List<T>>> = callbackFlow {
        val subscription = try {
            trySend(DataState.loading())
            this@observeStatefulCollection.addSnapshotListener { snapshot, exception ->
                if (exception != null) {
                    trySend(DataState.failed(exception.message))
                    return@addSnapshotListener
                }
                // A null snapshot without an exception emits nothing, leaving the last state in
                // place.
                if (snapshot != null) {
                    snapshot.documents.let {
                        // An empty result emits success with an empty list without calling the
                        // mapper.
                        if (it.isEmpty())
                            trySend(DataState.success(listOf()))
                        else
                            trySend(DataState.success(it.map { document -> mapper(document) }))
                    }
                }
            }
        } catch (ex: Exception) {
            Timber.tag("observeStatefulCollection").e(ex.localizedMessage)
            null
        }

        awaitClose {
            subscription?.remove()
        }
    }

    /**
     * Results reach the caller through processSnapshot side effects; the flow only signals
     * progress with success(true).
     */
    inline fun Query.observeStatefulSnapshots(
        crossinline processSnapshot: (QuerySnapshot) -> Unit
    ): Flow<DataState<Boolean>> = callbackFlow {
        val subscription = try {
            trySend(DataState.loading())
            this@observeStatefulSnapshots.addSnapshotListener { snapshot, exception ->
                if (exception != null) {
                    trySend(DataState.failed(exception.message))
                    return@addSnapshotListener
                }
                if (snapshot != null) {
                    processSnapshot(snapshot)
                }
                // Sent after every callback without an exception, even when the snapshot was null
                // and processSnapshot was skipped.
                trySend(DataState.success(true))
            }
        } catch (ex: Exception) {
            Timber.tag("observeStatefulSnapshots").e(ex.localizedMessage)
            null
        }

        awaitClose {
            subscription?.remove()
        }
    }
}
