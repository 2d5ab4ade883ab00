/*
 * Dagger factory, shared as one instance, that builds a fresh OutfitUseCase on each get().
 */
package app.provider;

import dagger.internal.Factory;

public final class OutfitProvider implements Factory {

    @Override
    public OutfitUseCase get() {
        return newInstance();
    }

    public static OutfitProvider create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Class initialization creates INSTANCE once, on the first call to create().
     */
    private static abstract class InstanceHolder {
        static final OutfitProvider INSTANCE = new OutfitProvider();
    }

    public static OutfitUseCase newInstance() {
        return new OutfitUseCase();
    }
}
