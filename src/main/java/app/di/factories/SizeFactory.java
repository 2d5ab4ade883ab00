package app.di.factories;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import nc.c_2;
import nc.f_2;

/**
 * Each get() builds a new PutFirstPinFlagUseCase backed by PreferenceStorage, whatever the class
 * name suggests.
 */
public final class SizeFactory implements c_2 {
    private final f_2 provider;

    private SizeFactory(f_2 provider) {
        this.provider = provider;
    }

    public static SizeFactory create(f_2 provider) {
        return new SizeFactory(provider);
    }

    public static PutFirstPinFlagUseCase newInstance(PreferenceStorage preferenceStorage) {
        return new PutFirstPinFlagUseCase(preferenceStorage);
    }

    /**
     * The cast fails at runtime if the provider yields anything other than PreferenceStorage.
     */
    @Override
    public PutFirstPinFlagUseCase get() {
        return newInstance((PreferenceStorage) provider.get());
    }
}
