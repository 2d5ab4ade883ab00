/*
 * Each get() builds a new GetFirstPinFlagUseCase from the PreferenceStorage supplied by the
 * provider; create wraps the provider, and newInstance calls the constructor directly.
 */
package app.di.factories;

import com.dorritor.circle.architecture.domain.usecases.explore.item.GetFirstPinFlagUseCase;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ItemSearchFactory implements Factory {
    private final Provider provider;

    private ItemSearchFactory(Provider provider) {
        this.provider = provider;
    }

    public static ItemSearchFactory create(Provider provider) {
        return new ItemSearchFactory(provider);
    }

    public static GetFirstPinFlagUseCase newInstance(PreferenceStorage preferenceStorage) {
        return new GetFirstPinFlagUseCase(preferenceStorage);
    }

    @Override
    public GetFirstPinFlagUseCase get() {
        // The cast fails at runtime if the provider yields anything other than PreferenceStorage.
        return newInstance((PreferenceStorage) provider.get());
    }
}
