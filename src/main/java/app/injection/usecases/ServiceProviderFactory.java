/*
 * Dagger factory that yields CommentMedia from OutfitDiModule.provideCommentLikeDelegate, given a
 * CommentUnlikeUseCase and a CommentLikeUseCase. create stores the module and both providers, and
 * each get reads both providers and calls the static provideSession.
 */
package app.injection.usecases;

import app.comment.usecase2.CommentLikeUseCase;
import app.comment.usecase2.CommentUnlikeUseCase;

import app.comment3.CommentMedia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceProviderFactory implements Factory<CommentMedia> {
    /**
     * Used as is on every call; only the use cases come from providers.
     */
    private final OutfitDiModule module;
    private final Provider<CommentUnlikeUseCase> unlikeCommentProvider;
    private final Provider<CommentLikeUseCase> likeCommentProvider;
    private ServiceProviderFactory(OutfitDiModule module, Provider<CommentUnlikeUseCase> unlikeCommentProvider, Provider<CommentLikeUseCase> likeCommentProvider) {
        this.module = module;
        this.unlikeCommentProvider = unlikeCommentProvider;
        this.likeCommentProvider = likeCommentProvider;
    }
    @Override
    public CommentMedia get() {
        // Unlike comes before like, here and in the module call; the two types differ, so swapping
        // them would not compile.
        return provideSession(module, unlikeCommentProvider.get(), likeCommentProvider.get());
    }
    public static ServiceProviderFactory create(OutfitDiModule module, Provider<CommentUnlikeUseCase> unlikeCommentProvider, Provider<CommentLikeUseCase> likeCommentProvider) {
      return new ServiceProviderFactory(module, unlikeCommentProvider, likeCommentProvider);
    }
    public static CommentMedia provideSession(OutfitDiModule module, CommentUnlikeUseCase unlikeCommentUseCase, CommentLikeUseCase likeCommentUseCase) {
      // Throws NullPointerException if the module returns null.
      return Preconditions.checkNotNullFromProvides(module.provideCommentLikeDelegate(unlikeCommentUseCase, likeCommentUseCase));
    }
}
