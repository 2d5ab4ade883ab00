/*
 * Supplies DeleteAccountCompleteViewModel instances for injection; the factory needs no inputs, so
 * one shared factory is kept, while get and create each build a new view model.
 */
package app.account.delete;

import dagger.internal.Factory;

public final class DeleteAccountCompleteViewModelFactory implements Factory {

    /**
     * The holder class defers building INSTANCE until getInstance first reads it, under JVM
     * class-initialization rules.
     */
    private abstract static class SingletonHolder2 {
        static final DeleteAccountCompleteViewModelFactory INSTANCE = new DeleteAccountCompleteViewModelFactory();
    }

    @Override
    public DeleteAccountCompleteViewModel get() {
        return create();
    }

    public static DeleteAccountCompleteViewModelFactory getInstance() {
        return SingletonHolder2.INSTANCE;
    }

    public static DeleteAccountCompleteViewModel create() {
        return new DeleteAccountCompleteViewModel();
    }
}
