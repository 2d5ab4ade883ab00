/*
 * Each get() builds a new GetUserIdUseCase from the PreferenceStorage supplied by the provider;
 * create wraps the provider, and newInstance calls the constructor directly.
 */
package app.di.factories;

import com.dorritor.circle.architecture.domain.usecases.explore.item.GetUserIdUseCase;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GalroLioFactory implements Factory {
    private final Provider provider;

    private GalroLioFactory(Provider provider) {
        this.provider = provider;
    }

    public static GalroLioFactory create(Provider provider) {
        return new GalroLioFactory(provider);
    }

    public static GetUserIdUseCase newInstance(PreferenceStorage preferenceStorage) {
        return new GetUserIdUseCase(preferenceStorage);
    }

    @Override
    public GetUserIdUseCase get() {
        // The cast fails at runtime if the provider yields anything other than PreferenceStorage.
        return newInstance((PreferenceStorage) provider.get());
    }
}
