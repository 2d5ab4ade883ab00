/*
 * Wraps another Annotations and exposes only the annotations whose fqName passes the predicate.
 * The predicate is evaluated again on every call rather than once, so the view follows the
 * delegate's current contents. Name lookups test the requested name against the predicate first
 * and consult the delegate only when it passes.
 */
package annotations

import names.FqName

class FilteredAnnotations(
    private val delegate: Annotations,
    private val negated: Boolean,
    private val fqNameFilter: (FqName) -> Boolean
) : Annotations {

    constructor(delegate: Annotations, fqNameFilter: (FqName) -> Boolean) : this(
        delegate,
        false,
        fqNameFilter
    )

    // Annotations without an fqName never pass the filter.
    private fun Annotation.passesFilter(): Boolean {
        // An annotation with a null fqName never passes the filter, whatever the predicate is.
        val fqName = fqName ?: return false
        return fqNameFilter(fqName)
    }

    override fun hasAnnotation(fqName: FqName): Boolean =
        if (fqNameFilter(fqName))
            delegate.hasAnnotation(fqName)
        else
            false

    override fun isEmpty(): Boolean {
        val anyMatching = delegate.any { it.passesFilter() }
        return if (negated) anyMatching else !anyMatching
    }

    /**
     * Iterable.filter copies the matching annotations into a new list on every call.
     */
    override fun iterator(): Iterator<Annotation> =
        delegate.filter { it.passesFilter() }.iterator()

    override fun findAnnotation(fqName: FqName): Annotation? =
        if (fqNameFilter(fqName))
            delegate.findAnnotation(fqName)
        else
            null
}
