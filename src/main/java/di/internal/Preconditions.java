/*
 * Static argument and result checks used by the injection code, each throwing on null with its own
 * message.
 */
package di.internal;

public abstract class Preconditions {
    public static void requireSet(Object object, Class<?> cls) {
        if (object == null) {
            // The message uses the class's canonical name, e.g. a null module of type a.B gives
            // "a.B must be set".
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }

    public static Object requireNonNull(Object object) {
        // Calling getClass on a null reference throws NullPointerException, which gives the null
        // check without an explicit message.
        object.getClass();
        return object;
    }

    public static Object requireNonNullMessage(Object object, String errorMessage) {
        if (object == null) {
            throw new NullPointerException(errorMessage);
        }
        return object;
    }

    public static Object requireNonNullReturn(Object object) {
        if (object == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return object;
    }

    public static Object requireNonNullProvided(Object object) {
        if (object == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return object;
    }
}
