// Stand-in for Realm Java's RealmQuery (see Realm.kt): filters and sorts the stored objects by field name.
package io.realm

import java.lang.reflect.Field

class RealmQuery<E : RealmObject> internal constructor(
    private val clazz: Class<E>,
    private var items: List<E>,
    private val realm: Realm
) {
    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = apply {
        val field = field(fieldName)
        items = items.filter { field.get(it) == value }
    }

    fun sort(fieldName: String, sortOrder: Sort): RealmQuery<E> = apply {
        val field = field(fieldName)
        @Suppress("UNCHECKED_CAST")
        val sorted = items.sortedWith(compareBy { field.get(it) as Comparable<Any>? })
        items = if (sortOrder == Sort.DESCENDING) sorted.reversed() else sorted
    }

    fun findAll(): RealmResults<E> = RealmResults(items, realm)

    fun findFirst(): E? = items.firstOrNull()

    private fun field(name: String): Field = fields(clazz).first { it.name == name }

    companion object {
        internal fun fields(clazz: Class<*>): List<Field> =
            generateSequence(clazz) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .onEach { it.isAccessible = true }.toList()
    }
}
