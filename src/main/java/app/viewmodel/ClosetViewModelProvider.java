/*
 * Acts as a Dagger Factory for ClosetController through one lazily made provider, and each get
 * call builds a new controller through ViewModelFactory.
 */
package app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClosetViewModelProvider implements Factory<ClosetController> {

    public static ClosetViewModelProvider getInstance() {
        return Holder.instance;
    }

    public static ClosetController provideClosetController() {
        return Preconditions.checkNotNullFromProvides(ViewModelFactory.createClosetViewModel());
    }

    @Override
    public ClosetController get() {
        return provideClosetController();
    }

    /**
     * Holder loads, creating the instance, only on the first getInstance call, and class
     * initialization runs once even under concurrent calls.
     */
    private abstract static class Holder {
        static final ClosetViewModelProvider instance = new ClosetViewModelProvider();
    }
}
