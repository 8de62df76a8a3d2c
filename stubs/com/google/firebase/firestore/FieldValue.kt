// Stand-in for Firebase Firestore's FieldValue (firebase-firestore is not served here): a value
// worked out from the field's old value when the write is applied.
package com.google.firebase.firestore

import com.google.firebase.Timestamp

class FieldValue private constructor(internal val apply: (Any?) -> Any?) {
    companion object {
        @JvmStatic
        fun serverTimestamp() = FieldValue { Timestamp.now() }

        @JvmStatic
        fun increment(l: Long) = FieldValue { old ->
            when (old) {
                is Long -> old + l
                is Double -> old + l
                else -> l
            }
        }

        @JvmStatic
        fun arrayUnion(vararg elements: Any) = FieldValue { old ->
            val list = (old as? List<*>)?.toMutableList() ?: mutableListOf()
            elements.map(BeanMapper::serialize).forEach { if (it !in list) list.add(it) }
            list
        }
    }
}

/** [value] with every FieldValue in it applied to the matching part of [old]. */
internal fun resolve(value: Any?, old: Any?): Any? = when (value) {
    is FieldValue -> value.apply(old)
    is Map<*, *> -> value.entries.associate { (k, v) -> k to resolve(v, (old as? Map<*, *>)?.get(k)) }
    else -> value
}
