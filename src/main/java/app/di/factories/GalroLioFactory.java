package app.di.factories;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import nc.c_2;
import nc.f_2;

/**
 * Each get() builds a new GetUserIdUseCase backed by PreferenceStorage, whatever the class name
 * suggests.
 */
public final class GalroLioFactory implements c_2 {
    private final f_2 provider;

    private GalroLioFactory(f_2 provider) {
        this.provider = provider;
    }

    public static GalroLioFactory create(f_2 provider) {
        return new GalroLioFactory(provider);
    }

    public static GetUserIdUseCase newInstance(PreferenceStorage preferenceStorage) {
        return new GetUserIdUseCase(preferenceStorage);
    }

    /**
     * The cast fails at runtime if the provider yields anything other than PreferenceStorage.
     */
    @Override
    public GetUserIdUseCase get() {
        return newInstance((PreferenceStorage) provider.get());
    }
}
