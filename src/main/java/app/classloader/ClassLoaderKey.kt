package app.classloader

import java.lang.ref.WeakReference

/**
 * Identifies a [ClassLoader] instance by identity, without keeping it from being gc'ed.
 */
internal class ClassLoaderKey(classLoader: ClassLoader) {
    /**
     * A weak reference to the original ClassLoader, which does not prevent it from
     * getting gc'ed.
     */
    private val reference = WeakReference(classLoader)

    /**
     * The cached identity hash code of the ClassLoader.
     */
    private val hash = System.identityHashCode(classLoader)

    /**
     * A strong reference to a loader, held only while one is set through [setLoader].
     */
    private var currentLoader: ClassLoader? = null

    /**
     * Replaces the strongly held loader.
     */
    fun setLoader(loader: ClassLoader?) {
        // Passing null drops the strong reference, leaving only the weak one, so the loader can be
        // collected if nothing else holds it.
        currentLoader = loader
    }

    /**
     * Two keys whose loaders have both been collected compare equal, since both weak references
     * then return null.
     */
    override fun equals(other: Any?): Boolean =
        other is ClassLoaderKey && reference.get() === other.reference.get()

    /**
     * Cached at construction so the hash stays the same after the loader is collected.
     */
    override fun hashCode(): Int = hash

    override fun toString(): String =
        reference.get()?.toString() ?: "<null>"
}
