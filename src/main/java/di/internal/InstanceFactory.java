/*
 * Factory that hands back one fixed object on every get.
 */
package di.internal;

public final class InstanceFactory implements Factory {
    private InstanceFactory(Object instance) {
        this.instance = instance;
    }

    public static Factory create(Object instance) {
        // A null instance fails here with a NullPointerException, so any factory made through
        // create never returns null.
        return new InstanceFactory(Preconditions.requireNonNullMessage(instance, "instance cannot be null"));
    }

    @Override
    public Object get() {
        return this.instance;
    }

    /**
     * Built through the private constructor, which does not run the null check in create.
     */
    private static final InstanceFactory NULL_FACTORY = new InstanceFactory(null);
    private final Object instance;
}
