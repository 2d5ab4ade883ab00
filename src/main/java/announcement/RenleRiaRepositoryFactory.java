/*
 * Dagger factory for an AnnouncementRepository. get takes the service from the stored provider and
 * hands it to provideRepository. That method builds the object through
 * SearchRepositoryProvider.createSearchRepository, passes the result through
 * NullChecks.requireNonNull and casts it to AnnouncementRepository.
 */
package announcement;

import com.dorritor.circle.architecture.data.api.RenleRiaService;

import app.announcement.AnnouncementRepository;

import dagger.internal.Factory;
import inject.NullChecks;
import javax.inject.Provider;

/**
 * Injection factory that supplies the AnnouncementRepository built from the RenleRiaService.
 */
public final class RenleRiaRepositoryFactory implements Factory {
    private final Provider renleRiaServiceProvider;

    private RenleRiaRepositoryFactory(Provider renleRiaServiceProvider) {
        this.renleRiaServiceProvider = renleRiaServiceProvider;
    }

    public static AnnouncementRepository provideRepository(RenleRiaService renleRiaService) {
        // The cast throws ClassCastException if the created object is not an
        // AnnouncementRepository.
        return (AnnouncementRepository) NullChecks.requireNonNull(SearchRepositoryProvider.createSearchRepository(renleRiaService));
    }

    public static RenleRiaRepositoryFactory create(Provider renleRiaServiceProvider) {
        return new RenleRiaRepositoryFactory(renleRiaServiceProvider);
    }

    @Override
    public AnnouncementRepository get() {
        // The provider is asked again on every get call, so whether the service is shared depends
        // on that provider.
        return provideRepository((RenleRiaService) renleRiaServiceProvider.get());
    }
}
