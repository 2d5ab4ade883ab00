/*
 * Backs Annotations with a fixed list and relies on the interface's default linear lookup.
 */
package annotations

class ListAnnotations(private val annotations: List<Annotation>) : Annotations {

    override fun isEmpty(): Boolean = annotations.isEmpty()

    override fun iterator(): Iterator<Annotation> = annotations.iterator()

    override fun toString(): String = annotations.toString()
}
