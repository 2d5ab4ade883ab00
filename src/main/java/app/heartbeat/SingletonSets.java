/*
 * Wraps one element in a read-only set; a null element throws.
 */
package app.heartbeat;

import java.util.Set;

public abstract class SingletonSets {
    public static Set singleton(Object element) {
        return ImmutableSets.toUnmodifiableSet(new Object[]{element});
    }
}
