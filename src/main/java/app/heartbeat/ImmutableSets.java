/*
 * Builds a read-only set from an array, refusing null and duplicate elements.
 */
package app.heartbeat;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSets {
    public static Set toUnmodifiableSet(Object[] elements) {
        HashSet hashSet = new HashSet(elements.length);
        for (Object element : elements) {
            // A null element throws NullPointerException at that point, and no set is returned.
            Objects.requireNonNull(element);
            // add returns false for an element already present, so {a, b, a} fails on the second a
            // with IllegalArgumentException.
            if (!hashSet.add(element)) {
                throw new IllegalArgumentException("duplicate element: " + element);
            }
        }
        return Collections.unmodifiableSet(hashSet);
    }
}
