// Stand-in for Firebase Firestore's FirebaseFirestore (firebase-firestore is not served here): one
// in-memory document store per process. Writes apply at once; snapshot listeners and Task results
// are delivered on the Android main looper, as the real SDK does.
//
// Seed: the store starts empty or, when the system property `firestore.seed` names a JSON file,
// with that file's documents (read at the first getInstance()). Format:
//   { "Collection": { "docId": { "field": value, ... } } }
// A document may hold "__collections__": { "Sub": { "docId": { ... } } } for its sub-collections.
// {"__timestamp": "2026-12-01T10:00:00Z"} becomes a com.google.firebase.Timestamp; numbers written
// without '.' or an exponent become Long, others Double.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.Timestamp
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.Instant
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseFirestore private constructor() {

    // Document path ("Coll/doc/Sub/doc") to its fields.
    private val docs = LinkedHashMap<String, Map<String, Any?>>()
    private val listeners = CopyOnWriteArrayList<Registration>()

    init {
        System.getProperty("firestore.seed")?.let {
            seed("", JsonParser.parseString(File(it).readText()).asJsonObject)
        }
    }

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    internal fun read(path: String): Map<String, Any?>? = synchronized(docs) { docs[path] }

    internal fun list(collectionPath: String): List<Pair<String, Map<String, Any?>>> =
        synchronized(docs) {
            docs.filterKeys { it.substringBeforeLast('/') == collectionPath }
                .map { it.key.substringAfterLast('/') to it.value }
        }

    /** Replaces the document at [path] by [change] of its old fields; a throw fails the task. */
    internal fun write(path: String, change: (Map<String, Any?>?) -> Map<String, Any?>): Task<Void> {
        val source = TaskCompletionSource<Void>()
        try {
            synchronized(docs) { docs[path] = change(docs[path]) }
        } catch (e: FirebaseFirestoreException) {
            post { source.setException(e) }
            return source.task
        }
        post {
            listeners.forEach { it.run() }
            source.setResult(null)
        }
        return source.task
    }

    internal fun <T> complete(result: T): Task<T> =
        TaskCompletionSource<T>().also { post { it.setResult(result) } }.task

    /** [check] runs on the main looper now and after every write until removed. */
    internal fun listen(check: () -> Unit): ListenerRegistration =
        Registration(check).also { listeners.add(it); post { it.run() } }

    private inner class Registration(private val check: () -> Unit) : ListenerRegistration {
        fun run() {
            if (this in listeners) check()
        }

        override fun remove() {
            listeners.remove(this)
        }
    }

    private fun post(r: () -> Unit) {
        Handler(Looper.getMainLooper()).post(r)
    }

    private fun seed(prefix: String, collections: JsonObject) {
        for ((name, documents) in collections.entrySet()) {
            for ((id, document) in documents.asJsonObject.entrySet()) {
                val fields = document.asJsonObject
                fields.get("__collections__")?.let { seed("$prefix$name/$id/", it.asJsonObject) }
                docs["$prefix$name/$id"] = fields.entrySet()
                    .filter { it.key != "__collections__" }
                    .associate { it.key to json(it.value) }
            }
        }
    }

    private fun json(e: JsonElement): Any? = when {
        e.isJsonNull -> null
        e.isJsonArray -> e.asJsonArray.map(::json)
        e.isJsonObject -> e.asJsonObject.get("__timestamp")
            ?.let { Timestamp(Instant.parse(it.asString)) }
            ?: e.asJsonObject.entrySet().associate { it.key to json(it.value) }
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        e.asJsonPrimitive.isNumber ->
            e.asString.let { if (it.any { c -> c in ".eE" }) it.toDouble() else it.toLong() }
        else -> e.asString
    }

    companion object {
        private val store by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = store
    }
}
