/*
 * Builds a PostItemCommentUseCase from a coroutine dispatcher and a CommentRemoteDataSource, each
 * read from its own provider on every get call. create only stores the two providers, so nothing
 * is resolved until get runs.
 */
package app.di.factory;

import com.dorritor.circle.architecture.domain.usecases.item.PostItemCommentUseCase;

import app.comment.remote.CommentRemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostItemCommentUseCaseFactory implements Factory<PostItemCommentUseCase> {
    /**
     * Must yield a CoroutineDispatcher, which is passed as the first constructor argument.
     */
    private final Provider dispatcherProvider;

    /**
     * Must yield a CommentRemoteDataSource, which is passed as the second constructor argument.
     */
    private final Provider repositoryProvider;

    private PostItemCommentUseCaseFactory(Provider dispatcherProvider, Provider repositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public PostItemCommentUseCase get() {
        // The dispatcher is resolved before the data source; a provider of the wrong type throws
        // ClassCastException at its cast.
        return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (CommentRemoteDataSource) repositoryProvider.get());
    }

    public static PostItemCommentUseCaseFactory create(Provider dispatcherProvider,
            Provider repositoryProvider) {
        return new PostItemCommentUseCaseFactory(dispatcherProvider,
                repositoryProvider);
    }

    public static PostItemCommentUseCase newInstance(CoroutineDispatcher dispatcher,
            CommentRemoteDataSource repository) {
        return new PostItemCommentUseCase(dispatcher, repository);
    }
}
