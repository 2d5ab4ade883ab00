// Stand-in for Realm Java's RealmResults (see Realm.kt): a query's result list.
package io.realm

class RealmResults<E : RealmObject> internal constructor(
    private val items: List<E>,
    private val realm: Realm
) : AbstractList<E>() {
    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    fun deleteAllFromRealm(): Boolean {
        realm.remove(items)
        return items.isNotEmpty()
    }
}
