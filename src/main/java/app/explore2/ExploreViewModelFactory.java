package app.explore2;

import com.dorritor.circle.architecture.domain.usecases.ootd.GetWeathersUseCase;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import com.dorritor.circle.architecture.domain.usecases.preference.GetOutfitFilterGendersPrefUseCase;
import com.dorritor.circle.architecture.data.share.OOTDSyncDelegate;

import com.dorritor.circle.architecture.ui.explore.ExploreViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new ExploreViewModel on each get(), using four raw providers.
 */
public final class ExploreViewModelFactory implements Factory {
    private final Provider p0;
    private final Provider p1;
    private final Provider p2;
    private final Provider p3;

    @Override
    public ExploreViewModel get() {
        // Raw providers return Object, so each value is cast. A provider wired in the wrong order
        // only fails here, at runtime, with a ClassCastException.
        return newInstance((GetWeathersUseCase) this.p0.get(), (PreferenceStorage) this.p1.get(), (OOTDSyncDelegate) this.p2.get(), (GetOutfitFilterGendersPrefUseCase) this.p3.get());
    }

    private ExploreViewModelFactory(Provider provider0, Provider provider1, Provider provider2, Provider provider3) {
        this.p0 = provider0;
        this.p1 = provider1;
        this.p2 = provider2;
        this.p3 = provider3;
    }

    public static ExploreViewModelFactory create(Provider provider0, Provider provider1, Provider provider2, Provider provider3) {
        return new ExploreViewModelFactory(provider0, provider1, provider2, provider3);
    }

    /**
     * The parameter names do not match their types; the types show what is passed in each
     * position.
     */
    public static ExploreViewModel newInstance(GetWeathersUseCase exploreRepository, PreferenceStorage apiClient, OOTDSyncDelegate user, GetOutfitFilterGendersPrefUseCase dispatcher) {
        return new ExploreViewModel(exploreRepository, apiClient, user, dispatcher);
    }
}
