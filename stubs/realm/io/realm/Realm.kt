// Stand-in for Realm Java (io.realm), whose native core does not load under Robolectric: one
// in-memory store per configuration name, holding the objects copied into it for the process's life.
package io.realm

import android.content.Context
import io.realm.annotations.PrimaryKey
import java.io.Closeable

class Realm private constructor(private val store: MutableList<RealmObject>) : Closeable {

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> =
        RealmQuery(clazz, synchronized(store) { store.filter { clazz.isInstance(it) } }.map { clazz.cast(it)!! }, this)

    fun executeTransaction(transaction: (Realm) -> Unit) = synchronized(store) { transaction(this) }

    /** Replaces the stored object with the same primary key, or adds it. */
    fun <E : RealmObject> copyToRealmOrUpdate(obj: E): E {
        synchronized(store) {
            val key = primaryKey(obj)
            store.removeAll { it.javaClass == obj.javaClass && key != null && primaryKey(it) == key }
            store.add(obj)
        }
        return obj
    }

    fun <E : RealmObject> copyFromRealm(objects: Iterable<E>): List<E> = objects.toList()

    internal fun remove(objects: Collection<RealmObject>) = synchronized(store) {
        store.removeAll { stored -> objects.any { it === stored } }
    }

    override fun close() {}

    companion object {
        private val stores = HashMap<String, MutableList<RealmObject>>()
        private var defaultConfiguration: RealmConfiguration? = null

        fun init(context: Context) {}

        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        fun getDefaultInstance(): Realm {
            val name = checkNotNull(defaultConfiguration) { "Call Realm.setDefaultConfiguration first" }.name
            return synchronized(stores) { Realm(stores.getOrPut(name) { ArrayList() }) }
        }

        private fun primaryKey(obj: Any): Any? =
            RealmQuery.fields(obj.javaClass).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }?.get(obj)
    }
}
