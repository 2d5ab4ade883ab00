/*
 * Dagger factory for RegionFilterViewModel, a view model with no dependencies. The factory itself
 * is one shared instance, while each get() returns a new view model.
 */
package app.circle.feed;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<RegionFilterViewModel> {

    public static SingletonProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static RegionFilterViewModel newInstance() {
        return new RegionFilterViewModel();
    }

    @Override
    public RegionFilterViewModel get() {
        return newInstance();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE only when getInstance first reads it.
     */
    private static abstract class InstanceHolder {
        static final SingletonProvider INSTANCE = new SingletonProvider();
    }
}
