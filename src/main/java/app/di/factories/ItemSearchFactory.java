package app.di.factories;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import nc.c_2;
import nc.f_2;

/**
 * Each get() builds a new GetFirstPinFlagUseCase backed by PreferenceStorage, whatever the class
 * name suggests.
 */
public final class ItemSearchFactory implements c_2 {
    private final f_2 provider;

    private ItemSearchFactory(f_2 provider) {
        this.provider = provider;
    }

    public static ItemSearchFactory create(f_2 provider) {
        return new ItemSearchFactory(provider);
    }

    public static GetFirstPinFlagUseCase newInstance(PreferenceStorage preferenceStorage) {
        return new GetFirstPinFlagUseCase(preferenceStorage);
    }

    /**
     * The cast fails at runtime if the provider yields anything other than PreferenceStorage.
     */
    @Override
    public GetFirstPinFlagUseCase get() {
        return newInstance((PreferenceStorage) provider.get());
    }
}
