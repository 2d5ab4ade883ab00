/*
 * Each get() builds a new PutFirstPinFlagUseCase from the PreferenceStorage supplied by the
 * provider; create wraps the provider, and newInstance calls the constructor directly.
 */
package app.di.factories;

import com.dorritor.circle.architecture.domain.usecases.explore.item.PutFirstPinFlagUseCase;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SizeFactory implements Factory {
    private final Provider provider;

    private SizeFactory(Provider provider) {
        this.provider = provider;
    }

    public static SizeFactory create(Provider provider) {
        return new SizeFactory(provider);
    }

    public static PutFirstPinFlagUseCase newInstance(PreferenceStorage preferenceStorage) {
        return new PutFirstPinFlagUseCase(preferenceStorage);
    }

    @Override
    public PutFirstPinFlagUseCase get() {
        // The cast fails at runtime if the provider yields anything other than PreferenceStorage.
        return newInstance((PreferenceStorage) provider.get());
    }
}
