/*
 * Dagger factory that builds a ChangeLocationViewModel from three providers: edit-location,
 * current-location and suggest-location use cases. create stores the providers, and each get pulls
 * one instance from each and passes them to newInstance in that fixed order.
 */
package changelocation;

import app.location.EditLocationUseCase;
import app.outfit.GetCurrentLocationUseCase;
import app.outfit.SuggestLocationUseCase;

import dagger.internal.Factory;
import binding.DependencyProvider;

public final class PresenterFactory implements Factory {
    private PresenterFactory(DependencyProvider editLocationUseCase, DependencyProvider getCurrentLocationUseCase, DependencyProvider suggestLocationUseCase) {
        // The field names do not match what they hold: ownerProvider supplies the
        // EditLocationUseCase, repositoryProvider the GetCurrentLocationUseCase and configProvider
        // the SuggestLocationUseCase.
        this.ownerProvider = editLocationUseCase;
        this.repositoryProvider = getCurrentLocationUseCase;
        this.configProvider = suggestLocationUseCase;
    }

    @Override
    public ChangeLocationViewModel get() {
        // The casts and the argument order must follow the constructor order; a swapped provider
        // would fail with a ClassCastException at this point. Each get builds a new view model.
        return PresenterFactory.newInstance((EditLocationUseCase) ownerProvider.get(),
                (GetCurrentLocationUseCase) repositoryProvider.get(),
                (SuggestLocationUseCase) configProvider.get());
    }

    public static PresenterFactory create(DependencyProvider editLocationUseCase, DependencyProvider getCurrentLocationUseCase, DependencyProvider suggestLocationUseCase) {
        return new PresenterFactory(editLocationUseCase, getCurrentLocationUseCase, suggestLocationUseCase);
    }

    public static ChangeLocationViewModel newInstance(EditLocationUseCase editLocationUseCase, GetCurrentLocationUseCase getCurrentLocationUseCase, SuggestLocationUseCase suggestLocationUseCase) {
        return new ChangeLocationViewModel(editLocationUseCase, getCurrentLocationUseCase, suggestLocationUseCase);
    }

    private final DependencyProvider ownerProvider;
    private final DependencyProvider repositoryProvider;
    private final DependencyProvider configProvider;
}
