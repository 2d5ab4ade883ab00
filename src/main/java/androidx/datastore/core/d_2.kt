/*
 * A coroutine context element that links to its parent element, forming a chain of DataStore
 * instances. a() walks that chain and rejects a nested update on any instance already in it.
 */
package androidx.datastore.core

import store.DataStoreInstance

internal class d_2(
    private val a: d_2?,
    private val instance: DataStoreImpl<*>
) : kotlin.coroutines.CoroutineContext.Element {
    companion object a_2 {
        private val d = "Calling updateData inside updateData on the same DataStore instance is not supported\n" +
                "since updates made in the parent updateData call will not be visible to the nested\n" +
                "updateData call. See https://issuetracker.google.com/issues/241760537 for details."

        object a_3 : kotlin.coroutines.CoroutineContext.Key<d_2>
    }

    override val key: kotlin.coroutines.CoroutineContext.Key<*>
        get() = a_2.a_3

    /**
     * Comparison is by identity; e.g. chain X→Y with candidate Y checks X, recurses, then throws,
     * while a null parent ends quietly.
     */
    fun a(candidate: DataStoreInstance<*>) {
        if (instance === candidate) {
            throw IllegalStateException(d)
        } else {
            this.a?.a(candidate)
        }
    }
}
