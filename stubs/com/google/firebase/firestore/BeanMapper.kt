// Part of the Firebase Firestore stand-in (firebase-firestore is not served here): turns objects
// into document fields and back by JavaBean rules. Properties come from public getters (getX, isX
// for booleans), public setters and public fields; a private field of the same name (a Kotlin
// backing field) carries @ServerTimestamp and is written when there is no public setter. Stored
// values are String, Boolean, Long, Double, Timestamp, List, Map or null.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * Converts objects to Firestore-style field maps and back by reflection. properties scans a class
 * once, caches the result per class, and pairs its getters, setters and public fields under one
 * lower-cased name. serialize walks a value down to plain types, and turns a bean into a map of
 * the properties it can read, with a null server-timestamp property becoming a FieldValue marker.
 * deserialize follows the target Type through wildcards and parameterized maps and collections,
 * narrows numbers to the wanted width, and fills any other class through toBean with its
 * no-argument constructor.
 */
internal object BeanMapper {

    private class Property {
        var getter: Method? = null
        var setter: Method? = null
        var field: Field? = null
        var publicField = false

        val serverTimestamp
            get() = getter?.isAnnotationPresent(ServerTimestamp::class.java) == true ||
                field?.isAnnotationPresent(ServerTimestamp::class.java) == true
    }

    private val cache = ConcurrentHashMap<Class<*>, Map<String, Property>>()

    private fun properties(c: Class<*>): Map<String, Property> = cache.getOrPut(c) {
        val props = LinkedHashMap<String, Property>()
        fun prop(name: String) = props.getOrPut(name.replaceFirstChar { it.lowercaseChar() }) { Property() }
        for (m in c.methods) {
            if (Modifier.isStatic(m.modifiers) || m.isBridge || m.declaringClass == Any::class.java) continue
            val n = m.name
            val bool = m.returnType == Boolean::class.javaPrimitiveType || m.returnType == Boolean::class.javaObjectType
            when {
                m.parameterCount == 0 && n.length > 3 && n.startsWith("get") && m.returnType != Void.TYPE ->
                    prop(n.substring(3)).getter = m
                m.parameterCount == 0 && n.length > 2 && n.startsWith("is") && bool -> prop(n.substring(2)).getter = m
                m.parameterCount == 1 && n.length > 3 && n.startsWith("set") -> prop(n.substring(3)).setter = m
            }
        }
        for (f in c.fields) {
            if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers)) continue
            prop(f.name).apply { field = f; publicField = true }
        }
        generateSequence<Class<*>>(c) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) }
            .forEach { f -> props[f.name]?.let { if (it.field == null) it.field = f } }
        props.values.forEach { it.field?.isAccessible = true }
        props
    }

    fun serialize(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Long, is Double, is Timestamp, is FieldValue -> value
        is Int, is Short, is Byte -> (value as Number).toLong()
        is Float -> value.toDouble()
        is Date -> Timestamp(value)
        is Map<*, *> -> value.entries.associate { (k, v) -> k as String to serialize(v) }
        is Collection<*> -> value.map(::serialize)
        is Array<*> -> value.map(::serialize)
        is Enum<*> -> value.name
        else -> properties(value.javaClass).filterValues { it.getter != null || it.publicField }
            .mapValues { (_, p) ->
                val v = p.getter?.invoke(value) ?: if (p.getter == null) p.field!!.get(value) else null
                if (v == null && p.serverTimestamp) FieldValue.serverTimestamp() else serialize(v)
            }
    }

    fun deserialize(value: Any?, type: Type): Any? {
        if (value == null) return null
        if (type is WildcardType) return deserialize(value, type.upperBounds[0])
        if (type is ParameterizedType) {
            val raw = type.rawType as Class<*>
            val args = type.actualTypeArguments
            return when {
                Map::class.java.isAssignableFrom(raw) ->
                    (value as Map<*, *>).mapValues { deserialize(it.value, args[1]) }
                Collection::class.java.isAssignableFrom(raw) -> (value as List<*>).map { deserialize(it, args[0]) }
                    .let { if (Set::class.java.isAssignableFrom(raw)) it.toSet() else it }
                else -> deserialize(value, raw)
            }
        }
        val c = type as? Class<*> ?: return value
        return when (c) {
            Any::class.java, String::class.java, Boolean::class.javaObjectType, Timestamp::class.java,
            List::class.java, Map::class.java -> c.cast(value)
            Boolean::class.javaPrimitiveType -> value as Boolean
            Int::class.javaPrimitiveType, Int::class.javaObjectType -> (value as Number).toInt()
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> (value as Number).toLong()
            Double::class.javaPrimitiveType, Double::class.javaObjectType -> (value as Number).toDouble()
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> (value as Number).toFloat()
            Date::class.java -> (value as Timestamp).toDate()
            else -> toBean(value as Map<*, *>, c)
        }
    }

    private fun toBean(fields: Map<*, *>, c: Class<*>): Any {
        val bean = c.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        val props = properties(c)
        for ((name, v) in fields) {
            val p = props[name] ?: continue
            val type = p.setter?.genericParameterTypes?.get(0) ?: p.field?.genericType ?: continue
            val converted = deserialize(v, type)
            if (converted == null && (type as? Class<*>)?.isPrimitive == true) continue
            if (p.setter != null) p.setter!!.invoke(bean, converted) else p.field!!.set(bean, converted)
        }
        return bean
    }
}
