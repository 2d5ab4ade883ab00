/*
 * Dagger factory that builds a UserCardDelegate through OutfitDiModule.provideFollowDelegate,
 * using a FetchFollowStatusUseCase, a FollowUserUseCase, a UserProfileController and a
 * GetLoggedInState. Its private constructor makes create the only way in, and create keeps the
 * module and the four providers. Every get call resolves all four providers and passes them, with
 * the module, to the static provideOutfit, which calls the module and checks its result.
 */
package app.injection.usecases;

import app.follow2.FetchFollowStatusUseCase;
import app.follow2.FollowUserUseCase;

import app.preference.usecase.GetLoggedInState;

import app.viewmodel.UserProfileController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import user.follow.UserCardDelegate;

public final class OutfitFactory implements Factory<UserCardDelegate> {
    /**
     * Held directly, so one module instance serves every get call, while the four dependencies are
     * re-read from their providers each time.
     */
    private final OutfitDiModule module;
    private final Provider<FetchFollowStatusUseCase> followStatusUseCaseProvider;
    private final Provider<FollowUserUseCase> followUserUseCaseProvider;
    private final Provider<UserProfileController> followControllerProvider;
    private final Provider<GetLoggedInState> loggedInStateProvider;
    private OutfitFactory(OutfitDiModule module, Provider<FetchFollowStatusUseCase> followStatusUseCaseProvider, Provider<FollowUserUseCase> followUserUseCaseProvider, Provider<UserProfileController> followControllerProvider, Provider<GetLoggedInState> loggedInStateProvider) {
        this.module = module;
        this.followStatusUseCaseProvider = followStatusUseCaseProvider;
        this.followUserUseCaseProvider = followUserUseCaseProvider;
        this.followControllerProvider = followControllerProvider;
        this.loggedInStateProvider = loggedInStateProvider;
    }
    @Override
    public UserCardDelegate get() {
        // The order is status use case, follow use case, controller, logged-in state; all four
        // types differ, so a swap would not compile.
        return provideOutfit(module, followStatusUseCaseProvider.get(), followUserUseCaseProvider.get(), followControllerProvider.get(), loggedInStateProvider.get());
    }
    public static OutfitFactory create(OutfitDiModule module, Provider<FetchFollowStatusUseCase> followStatusUseCaseProvider, Provider<FollowUserUseCase> followUserUseCaseProvider, Provider<UserProfileController> followControllerProvider, Provider<GetLoggedInState> loggedInStateProvider) {
      return new OutfitFactory(module, followStatusUseCaseProvider, followUserUseCaseProvider, followControllerProvider, loggedInStateProvider);
    }
    public static UserCardDelegate provideOutfit(OutfitDiModule module, FetchFollowStatusUseCase followStatusUseCase, FollowUserUseCase followUserUseCase, UserProfileController followController, GetLoggedInState loggedInState) {
      // checkNotNullFromProvides throws NullPointerException when the module returns null.
      return Preconditions.checkNotNullFromProvides(module.provideFollowDelegate(followStatusUseCase, followUserUseCase, followController, loggedInState));
    }
}
