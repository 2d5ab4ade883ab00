/*
 * Supplies a FeedRepository like the sibling factory, but calls bindFeedRepository on
 * FollowingModule.Companion instead of on the module class; get() resolves the RenleRiaService and
 * delegates to the static helper.
 */
package com.dorritor.circle.architecture.ui.following;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.feed.FeedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowingModule_Companion_BindFeedRepositoryFactory implements Factory<FeedRepository> {
    private final Provider<RenleRiaService> apiProvider;

    public FollowingModule_Companion_BindFeedRepositoryFactory(Provider<RenleRiaService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public FeedRepository get() {
        // Nothing is cached here, so every get() call resolves the service again and asks the
        // module again for a repository.
        return bindFeedRepository(apiProvider.get());
    }

    public static FollowingModule_Companion_BindFeedRepositoryFactory create(
            Provider<RenleRiaService> apiProvider) {
        return new FollowingModule_Companion_BindFeedRepositoryFactory(apiProvider);
    }

    public static FeedRepository bindFeedRepository(RenleRiaService api) {
        return Preconditions.checkNotNullFromProvides(
                FollowingModule.Companion.bindFeedRepository(api));
    }
}
