/*
 * Builds LikesViewModel from five dependencies: an outfit-star-users use case, an anonymous-user
 * check, follow and unfollow use cases, and a user data sync delegate. The factory holds one
 * provider per dependency, and get() resolves all five and hands them to newInstance. newInstance
 * passes them to the LikesViewModel constructor in the same positional order. create is a static
 * way to build the factory itself and does the same as the constructor.
 */
package com.dorritor.circle.ui.explore.detail.likes;

import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate;
import com.dorritor.circle.architecture.domain.usecases.outfit.GetOutfitStarUsersResponseUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.GetIsCurrentAnonymousUser;
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.FollowUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UnFollowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikesViewModel_Factory implements Factory<LikesViewModel> {
    /**
     * Each field holds a provider rather than an instance, so every dependency is resolved afresh
     * on each get() call instead of once when the factory is built.
     */
    private final Provider<GetOutfitStarUsersResponseUseCase> getOutfitStarUsersResponseUseCaseProvider;

    private final Provider<GetIsCurrentAnonymousUser> getIsCurrentAnonymousUserProvider;

    private final Provider<FollowUseCase> followUseCaseProvider;

    private final Provider<UnFollowUseCase> unFollowUseCaseProvider;

    private final Provider<UserDataSyncDelegate> userDataSyncDelegateProvider;

    public LikesViewModel_Factory(
            Provider<GetOutfitStarUsersResponseUseCase> getOutfitStarUsersResponseUseCaseProvider,
            Provider<GetIsCurrentAnonymousUser> getIsCurrentAnonymousUserProvider,
            Provider<FollowUseCase> followUseCaseProvider,
            Provider<UnFollowUseCase> unFollowUseCaseProvider,
            Provider<UserDataSyncDelegate> userDataSyncDelegateProvider) {
        // Nothing is resolved here; the providers are first called only when get() runs.
        this.getOutfitStarUsersResponseUseCaseProvider = getOutfitStarUsersResponseUseCaseProvider;
        this.getIsCurrentAnonymousUserProvider = getIsCurrentAnonymousUserProvider;
        this.followUseCaseProvider = followUseCaseProvider;
        this.unFollowUseCaseProvider = unFollowUseCaseProvider;
        this.userDataSyncDelegateProvider = userDataSyncDelegateProvider;
    }

    @Override
    public LikesViewModel get() {
        // The providers are queried left to right in constructor order; if any of them throws, no
        // LikesViewModel is created and the exception reaches the caller.
        return newInstance(getOutfitStarUsersResponseUseCaseProvider.get(), getIsCurrentAnonymousUserProvider.get(), followUseCaseProvider.get(), unFollowUseCaseProvider.get(), userDataSyncDelegateProvider.get());
    }

    public static LikesViewModel_Factory create(
            Provider<GetOutfitStarUsersResponseUseCase> getOutfitStarUsersResponseUseCaseProvider,
            Provider<GetIsCurrentAnonymousUser> getIsCurrentAnonymousUserProvider,
            Provider<FollowUseCase> followUseCaseProvider,
            Provider<UnFollowUseCase> unFollowUseCaseProvider,
            Provider<UserDataSyncDelegate> userDataSyncDelegateProvider) {
        // This performs no checks on the providers; a null provider only fails later, when get()
        // dereferences it.
        return new LikesViewModel_Factory(getOutfitStarUsersResponseUseCaseProvider, getIsCurrentAnonymousUserProvider, followUseCaseProvider, unFollowUseCaseProvider, userDataSyncDelegateProvider);
    }

    public static LikesViewModel newInstance(
            GetOutfitStarUsersResponseUseCase getOutfitStarUsersResponseUseCase,
            GetIsCurrentAnonymousUser getIsCurrentAnonymousUser, FollowUseCase followUseCase,
            UnFollowUseCase unFollowUseCase, UserDataSyncDelegate userDataSyncDelegate) {
        // Arguments are passed by position, so reordering LikesViewModel's constructor parameters
        // means changing this call and get() together.
        return new LikesViewModel(getOutfitStarUsersResponseUseCase, getIsCurrentAnonymousUser, followUseCase, unFollowUseCase, userDataSyncDelegate);
    }
}
