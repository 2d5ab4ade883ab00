/*
 * Small collection helpers: null-skipping add, list compaction, index maps, and hash collections
 * presized from an expected element count.
 */
package util.collections

fun <T : Any> MutableCollection<T>.addIfNotNull(o: T?) {
    if (o != null) {
        this.add(o)
    }
}

// Enlarges the expected size so the default load factor does not force a resize
private fun hashCapacity(capacity: Int): Int {
    // A capacity of 6 gives 6 + 2 + 1 = 9, and any value below 3 gives 3.
    return if (capacity < 3) 3 else capacity + capacity / 3 + 1
}

fun <T : Any> ArrayList<T>.compactList(): List<T> {
    return when (this.size) {
        0 -> listOf()
        1 -> listOf(this.first())
        else -> this.apply { trimToSize() }
    }
}

fun <T> Iterable<T>.associateWithIndex(): Map<T, Int> {
    var counter = 0
    // The counter rises once per element, so a repeated element keeps its last index: [a, b, a]
    // gives a=2, b=1.
    return associateWith { counter++ }
}

fun <K, V> newHashMapWithCapacity(capacity: Int): HashMap<K, V> {
    return HashMap(hashCapacity(capacity))
}

fun <T> newHashSetWithCapacity(capacity: Int): HashSet<T> {
    return HashSet(hashCapacity(capacity))
}

fun <T> newLinkedHashSetWithCapacity(capacity: Int): LinkedHashSet<T> {
    return LinkedHashSet(hashCapacity(capacity))
}
