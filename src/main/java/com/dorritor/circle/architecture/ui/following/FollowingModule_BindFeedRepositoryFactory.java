/*
 * Supplies a FeedRepository to dependency injection: get() takes a RenleRiaService from the stored
 * provider and passes it through the static helper to FollowingModule.bindFeedRepository.
 */
package com.dorritor.circle.architecture.ui.following;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.feed.FeedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowingModule_BindFeedRepositoryFactory implements Factory<FeedRepository> {
    private final Provider<RenleRiaService> apiProvider;

    public FollowingModule_BindFeedRepositoryFactory(Provider<RenleRiaService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public FeedRepository get() {
        return bindFeedRepository(apiProvider.get());
    }

    public static FollowingModule_BindFeedRepositoryFactory create(Provider<RenleRiaService> apiProvider) {
        return new FollowingModule_BindFeedRepositoryFactory(apiProvider);
    }

    public static FeedRepository bindFeedRepository(RenleRiaService api) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // null repository never reaches an injection point.
        return Preconditions.checkNotNullFromProvides(FollowingModule.bindFeedRepository(api));
    }
}
