/*
 * Holds a set of annotations that can be looked up by fully qualified name. findAnnotation walks
 * the set in iteration order and returns the first match, and hasAnnotation is built on top of it.
 * create returns the shared EMPTY instance for an empty list instead of allocating a wrapper.
 */
package annotations

import names.FqName

interface Annotations : Iterable<Annotation> {

    fun hasAnnotation(fqName: FqName): Boolean = findAnnotation(fqName) != null

    fun isEmpty(): Boolean

    /**
     * This is a linear scan, so the first annotation with a matching name wins when names repeat.
     * Annotations whose fqName is null never match.
     */
    fun findAnnotation(fqName: FqName): Annotation? {
        for (annotation in this) {
            if (annotation.fqName == fqName)
                return annotation
        }
        return null
    }

    companion object {
        fun create(annotations: List<Annotation>): Annotations =
            if (annotations.isEmpty()) EMPTY else ListAnnotations(
                annotations
            )

        val EMPTY: Annotations = object : Annotations {
            // EMPTY answers lookups directly, without building an iterator.
            override fun findAnnotation(fqName: FqName): Nothing? = null

            override fun isEmpty(): Boolean = true

            override fun iterator(): Iterator<Annotation> = emptyList<Annotation>().iterator()

            override fun toString(): String {
                return "EMPTY"
            }
        }
    }
}
