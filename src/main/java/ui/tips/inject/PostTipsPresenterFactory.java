/*
 * Dagger Factory that builds a PostTipsTagItemViewModel from six Providers. create stores the
 * providers, and each get call pulls a value from every one and passes them to newInstance. Order
 * is positional: A through F must supply the preference-flag, set-preference-flag, save-draft and
 * delete-draft-images use cases, then the PreferenceStorage, then the AnalyticsHelper.
 */
package ui.tips.inject;

import analytics2.AnalyticsHelper;

import app.outfit.DeleteDraftImagesUseCase;
import app.outfit.PreferenceFlagUseCase;
import app.outfit.SaveDraftUseCase;
import app.outfit.SetPreferenceFlagUseCase;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PostTipsPresenterFactory implements Factory<PostTipsTagItemViewModel> {

    private final Provider providerA;
    private final Provider providerB;
    private final Provider providerC;
    private final Provider providerD;
    private final Provider providerE;
    private final Provider providerF;

    /**
     * Private, so instances are made only through create.
     */
    private PostTipsPresenterFactory(Provider providerA, Provider providerB, Provider providerC, Provider providerD, Provider providerE, Provider providerF) {
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerF = providerF;
    }

    public static PostTipsPresenterFactory create(Provider providerA, Provider providerB, Provider providerC, Provider providerD, Provider providerE, Provider providerF) {
        return new PostTipsPresenterFactory(providerA, providerB, providerC, providerD, providerE, providerF);
    }

    /**
     * Builds the view model from dependencies that are already resolved, bypassing the stored
     * providers.
     */
    public static PostTipsTagItemViewModel newInstance(PreferenceFlagUseCase preferenceFlagUseCase, SetPreferenceFlagUseCase setPreferenceFlagUseCase, SaveDraftUseCase saveDraftUseCase, DeleteDraftImagesUseCase deleteDraftImagesUseCase, PreferenceStorage	preferenceStorage, AnalyticsHelper analyticsHelper) {
        return new PostTipsTagItemViewModel(preferenceFlagUseCase, setPreferenceFlagUseCase, saveDraftUseCase, deleteDraftImagesUseCase, preferenceStorage, analyticsHelper);
    }

    @Override
    public PostTipsTagItemViewModel get() {
        // The providers are queried on every call, and a provider that yields the wrong type fails
        // here with a ClassCastException at its cast.
        return newInstance((PreferenceFlagUseCase)providerA.get(), (SetPreferenceFlagUseCase)providerB.get(), (SaveDraftUseCase)providerC.get(), (DeleteDraftImagesUseCase)providerD.get(), (PreferenceStorage) providerE.get(), (AnalyticsHelper)providerF.get());
    }
}
