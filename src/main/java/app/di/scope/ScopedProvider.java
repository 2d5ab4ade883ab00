package app.di.scope;

/**
 * A {@link ProviderContract} implementation that memoizes the result returned from a delegate provider.
 */
public final class ScopedProvider implements ProviderContract {
    /**
     * Sentinel that marks "not yet computed", so a provider that legitimately returns null can
     * still be cached.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile ProviderContract provider;

    /**
     * Read once per get() into a local, so the check and the return see the same value.
     */
    private volatile Object value = UNINITIALIZED;

    private ScopedProvider(ProviderContract provider) {
        this.provider = provider;
    }

    /**
     * Returns a scoped provider that caches the value returned by the first call to {@code get()}
     * on {@code delegate}.
     */
    public static ProviderContract provide(ProviderContract delegate) {
        Preconditions.requireNonNull(delegate);
        // Wrapping an already scoped provider again would add a second cache layer, so it is
        // returned as is.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new ScopedProvider(delegate);
    }

    @Override
    public Object get() {
        Object local = value;
        // Fast path skips the lock once a value is stored; only the first callers reach
        // initialize().
        if (local == UNINITIALIZED) {
            return initialize();
        }
        return local;
    }

    private synchronized Object initialize() {
        Object local = value;
        // Check again in case another thread already stored the value.
        if (local == UNINITIALIZED) {
            // May re-enter get() on this same instance through a cycle; the lock is reentrant, so
            // an inner call can store a value before this one returns.
            local = provider.get();
            value = resolveValue(value, local);
            // Clear out the reference to the provider at this point
            provider = null;
        }
        return local;
    }

    /**
     * Resolve values.
     *
     * @param value     current value.
     * @param provided  new value.
     * @return a resolved value.
     */
    private static Object resolveValue(Object value, Object provided) {
        // A recursive call must have produced the identical instance; any other result means two
        // objects for one scope.
        if (value == UNINITIALIZED) {
            return provided;
        } else if (value == provided) {
            return provided;
        } else {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + value + " & " + provided + ". This is likely due "
                    + "to a circular dependency.");
        }
    }
}
