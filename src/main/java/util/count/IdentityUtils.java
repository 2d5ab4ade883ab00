/*
 * Static wrapper over System.identityHashCode, giving an object's hash that ignores any overridden
 * hashCode.
 */
package util.count;

public abstract class IdentityUtils {
    public static final int identityHash(Object obj) {
        return System.identityHashCode(obj);
    }
}
