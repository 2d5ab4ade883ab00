/*
 * Dagger factory for DropInsMigrationUseCase, backed by a Provider of DropInsMigrationService
 * rather than the coupon service the sibling factories use. Each get() resolves the service and
 * returns a newly constructed use case. create is the only way to get a factory, because the
 * constructor is private. newInstance serves callers that already hold the service.
 */
package app.coupon.domain;

import dagger.internal.Factory;
import javax.inject.Provider;
import promotion.DropInsMigrationService;

public final class SingleUseHolderFactory implements Factory<DropInsMigrationUseCase> {
    private final Provider<DropInsMigrationService> dropInsMigrationService;

    private SingleUseHolderFactory(Provider<DropInsMigrationService> dropInsMigrationService) {
        this.dropInsMigrationService = dropInsMigrationService;
    }

    public static SingleUseHolderFactory create(Provider<DropInsMigrationService> dropInsMigrationService) {
        return new SingleUseHolderFactory(dropInsMigrationService);
    }

    public static DropInsMigrationUseCase newInstance(DropInsMigrationService dropInsMigrationService) {
        return new DropInsMigrationUseCase(dropInsMigrationService);
    }

    @Override
    public DropInsMigrationUseCase get() {
        return newInstance(dropInsMigrationService.get());
    }
}
