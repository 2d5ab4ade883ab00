/*
 * Dagger factory that builds a new ChangeRegionRemoteSourceUseCase on each get from a
 * RegionRepository taken from the stored provider; provide does the same for a repository already
 * in hand.
 */
package app.style.repo;

import com.dorritor.circle.architecture.data.repositories.setting.region.RegionRepository;
import com.dorritor.circle.architecture.domain.usecases.setting.region.ChangeRegionRemoteSourceUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalStoreFactory implements Factory {
    /**
     * Must supply a RegionRepository; get casts its value to that type and throws
     * ClassCastException otherwise.
     */
    private final Provider preferencesProvider;

    private LocalStoreFactory(Provider provider) {
        this.preferencesProvider = provider;
    }

    public static LocalStoreFactory create(Provider provider) {
        return new LocalStoreFactory(provider);
    }

    public static ChangeRegionRemoteSourceUseCase provide(RegionRepository regionRepository) {
        return new ChangeRegionRemoteSourceUseCase(regionRepository);
    }

    @Override
    public ChangeRegionRemoteSourceUseCase get() {
        return provide((RegionRepository) this.preferencesProvider.get());
    }
}
