// Stand-in for Firebase Firestore's Query (firebase-firestore is not served here): equality filters
// and ordering over one collection of the in-memory store, one-off reads and snapshot listeners with
// document changes.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    private val collectionPath: String,
    private val filters: List<Pair<String, Any?>> = emptyList(),
    private val orders: List<Pair<String, Direction>> = emptyList()
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun whereEqualTo(field: String, value: Any?): Query =
        Query(firestore, collectionPath, filters + (field to BeanMapper.serialize(value)), orders)

    fun orderBy(field: String, direction: Direction): Query =
        Query(firestore, collectionPath, filters, orders + (field to direction))

    fun get(): Task<QuerySnapshot> {
        val docs = run()
        return firestore.complete(
            QuerySnapshot(docs, docs.mapIndexed { i, d -> DocumentChange(d, DocumentChange.Type.ADDED, -1, i) })
        )
    }

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>) =
        addSnapshotListener(MetadataChanges.EXCLUDE, listener)

    fun addSnapshotListener(
        metadataChanges: MetadataChanges,
        listener: EventListener<QuerySnapshot>
    ): ListenerRegistration {
        var last: List<QueryDocumentSnapshot>? = null
        return firestore.listen {
            val now = run()
            val changes = changes(last ?: emptyList(), now)
            if (last == null || changes.isNotEmpty()) {
                last = now
                listener.onEvent(QuerySnapshot(now, changes), null)
            }
        }
    }

    // Documents lacking an ordered field are left out, as in Firestore; ties go by document id in
    // the direction of the last orderBy.
    private val comparator = Comparator<DocumentSnapshot> { a, b ->
        for ((field, direction) in orders) {
            val c = compareFieldValues(a.fields!![field], b.fields!![field])
            if (c != 0) return@Comparator if (direction == Direction.DESCENDING) -c else c
        }
        val c = a.id.compareTo(b.id)
        if (orders.lastOrNull()?.second == Direction.DESCENDING) -c else c
    }

    private fun run(): List<QueryDocumentSnapshot> = firestore.list(collectionPath)
        .filter { (_, f) ->
            filters.all { (k, v) -> k in f && compareFieldValues(f[k], v) == 0 } && orders.all { it.first in f }
        }
        .map { (id, f) -> QueryDocumentSnapshot(id, f) }
        .sortedWith(comparator)

    // Removals, then additions, then modifications, each applied in turn to the old result, so
    // every oldIndex/newIndex is a position in the list as it stands after the changes before it.
    private fun changes(old: List<QueryDocumentSnapshot>, new: List<QueryDocumentSnapshot>): List<DocumentChange> {
        val current = old.toMutableList()
        val oldById = old.associateBy { it.id }
        val newIds = new.map { it.id }.toSet()
        val result = mutableListOf<DocumentChange>()
        for (d in old.filter { it.id !in newIds }) {
            val i = current.indexOf(d)
            current.removeAt(i)
            result += DocumentChange(d, DocumentChange.Type.REMOVED, i, -1)
        }
        for (d in new.filter { it.id !in oldById }) {
            result += DocumentChange(d, DocumentChange.Type.ADDED, -1, insert(current, d))
        }
        for (d in new.filter { oldById[it.id].let { o -> o != null && o.fields != it.fields } }) {
            val i = current.indexOfFirst { it.id == d.id }
            current.removeAt(i)
            result += DocumentChange(d, DocumentChange.Type.MODIFIED, i, insert(current, d))
        }
        return result
    }

    private fun insert(list: MutableList<QueryDocumentSnapshot>, d: QueryDocumentSnapshot): Int {
        val i = list.binarySearch(d, comparator).let { if (it < 0) -it - 1 else it }
        list.add(i, d)
        return i
    }
}

/** Firestore's value order across types: null, booleans, numbers, timestamps, strings, others. */
internal fun compareFieldValues(a: Any?, b: Any?): Int {
    fun rank(v: Any?) = when (v) {
        null -> 0; is Boolean -> 1; is Number -> 2; is com.google.firebase.Timestamp -> 3; is String -> 4
        else -> 5
    }
    if (rank(a) != rank(b)) return rank(a).compareTo(rank(b))
    return when {
        a == b -> 0
        a is Long && b is Long -> a.compareTo(b)
        a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
        a is Boolean -> a.compareTo(b as Boolean)
        a is String -> a.compareTo(b as String)
        a is com.google.firebase.Timestamp -> a.compareTo(b as com.google.firebase.Timestamp)
        // Lists and maps: unequal ones in a stable order.
        else -> a.toString().compareTo(b.toString())
    }
}
