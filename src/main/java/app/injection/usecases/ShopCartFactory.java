/*
 * Supplies a UserViewModel by passing a FetchUsersUseCase, taken from its provider on every get,
 * to OutfitDiModule.provideMentionUserDelegate through the static provideCartItems.
 */
package app.injection.usecases;

import app.comment.UserViewModel;

import app.comment.usecase.FetchUsersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ShopCartFactory implements Factory<UserViewModel> {
    /**
     * Held directly, so all get calls share this module.
     */
    private final OutfitDiModule module;
    private final Provider<FetchUsersUseCase> mentionUseCaseProvider;
    private ShopCartFactory(OutfitDiModule module, Provider<FetchUsersUseCase> mentionUseCaseProvider) {
        this.module = module;
        this.mentionUseCaseProvider = mentionUseCaseProvider;
    }
    @Override
    public UserViewModel get() {
        return provideCartItems(module, mentionUseCaseProvider.get());
    }
    public static ShopCartFactory create(OutfitDiModule module, Provider<FetchUsersUseCase> mentionUseCaseProvider) {
      return new ShopCartFactory(module, mentionUseCaseProvider);
    }
    public static UserViewModel provideCartItems(OutfitDiModule module, FetchUsersUseCase mentionUseCase) {
      // checkNotNullFromProvides turns a null from the module into a NullPointerException, so get
      // either returns a non-null value or throws.
      return Preconditions.checkNotNullFromProvides(module.provideMentionUserDelegate(mentionUseCase));
    }
}
