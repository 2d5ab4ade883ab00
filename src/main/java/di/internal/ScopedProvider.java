/*
 * Wraps a provider so its first result is computed once and then returned on every later get. get
 * reads the volatile cache without locking and only enters the synchronized resolve when the
 * sentinel is still present; resolve checks again under the lock, stores the result and drops the
 * delegate.
 */
package di.internal;

public final class ScopedProvider implements Provider {
    private ScopedProvider(Provider delegate) {
        this.factory = delegate;
    }

    @Override
    public Object get() {
        Object result = this.value;
        // Fast path: once a value is cached, no lock is taken.
        if (result == UNINITIALIZED) {
            return this.resolve();
        }
        return result;
    }

    private synchronized Object resolve() {
        Object result = this.value;
        // Re-checked under the lock so two threads that both saw the sentinel do not both call the
        // delegate.
        if (result == UNINITIALIZED) {
            result = this.factory.get();
            // If the delegate's get reentered this provider and already stored a value, a
            // different new result throws IllegalStateException; the same object is accepted.
            this.value = ScopedProvider.reentrantCheck(this.value, result);
            // The delegate is no longer needed once a value is stored, so the reference is
            // cleared.
            this.factory = null;
        }

        return result;
    }

    public static Provider provider(Provider delegate) {
        Preconditions.requireNonNull(delegate);
        // An already-scoped provider is returned as it is, so wrapping twice does not add another
        // cache layer.
        return delegate instanceof ScopedProvider ? (ScopedProvider) delegate : new ScopedProvider(delegate);
    }

    private static Object reentrantCheck(Object currentInstance, Object newInstance) {
        if (currentInstance != ScopedProvider.UNINITIALIZED && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    /**
     * A private sentinel instead of null, so a delegate that returns null is cached too.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile Provider factory;
    private volatile Object value = ScopedProvider.UNINITIALIZED;
}
