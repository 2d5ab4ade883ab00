package app.di.scope;

/**
 * Simple static methods that assert the state of the application.
 */
public abstract class Preconditions {
    /**
     * Checks the given builder instance is non-null and throws an IllegalStateException otherwise.
     */
    public static void checkBuilderRequirement(Object builder, Class clazz) {
        if (builder == null) {
            // The message names the class whose builder field was never set.
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    /**
     * Ensures that an object reference is not null.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static Object requireNonNull(Object reference) {
        // Throws with no message; returns the argument so the check can be used inline.
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Throws a NullPointerException when a component method returned null.
     */
    public static Object checkNotNullComponent(Object object) {
        if (object == null) {
            // Null from a component method is rejected here rather than passed on to the caller.
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return object;
    }

    /**
     * Throws a NullPointerException when a {@code @Provides} method returned null.
     */
    public static Object checkNotNullProvided(Object object) {
        if (object == null) {
            // Null from a provider method is rejected here rather than stored or injected.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }

        return object;
    }

}
