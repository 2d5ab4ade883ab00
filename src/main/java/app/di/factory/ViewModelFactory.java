/*
 * Builds an OutfitCardsUseCase from a UserProfileApi, an OutfitApiClient and a PreferenceStorage.
 * These come from three positional providers that are read on each get call; create only stores
 * them.
 */
package app.di.factory;

import app.inject.InstanceFactory;
import javax.inject.Provider;
import app.outfit.api.OutfitApiClient;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import app.user.UserProfileApi;

public final class ViewModelFactory implements InstanceFactory<OutfitCardsUseCase> {
    /**
     * Must yield a UserProfileApi, the first constructor argument.
     */
    private final Provider firstProvider;

    /**
     * Must yield an OutfitApiClient, the second constructor argument.
     */
    private final Provider secondProvider;

    /**
     * Must yield a PreferenceStorage, the third constructor argument.
     */
    private final Provider thirdProvider;

    private ViewModelFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public OutfitCardsUseCase get() {
        // Providers are read first to last, and a wrong type at any position throws at its cast.
        return newInstance((UserProfileApi) firstProvider.get(),
                (OutfitApiClient) secondProvider.get(),
                (PreferenceStorage) thirdProvider.get());
    }

    public static ViewModelFactory create(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        return new ViewModelFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static OutfitCardsUseCase newInstance(UserProfileApi followAuthor, OutfitApiClient getOutfit, PreferenceStorage getUserId) {
        return new OutfitCardsUseCase(followAuthor, getOutfit, getUserId);
    }
}
