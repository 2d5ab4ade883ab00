/*
 * Dagger factory for PostItemComment, obtained from OutfitDiModule.provideSuggestUserDelegate with
 * a PostItemCommentUseCase, a UserViewModel and a UserProfileController. create stores the module
 * and the three providers. get reads each provider on every call and forwards the values to the
 * static providePostItemComment, which calls the module.
 */
package app.injection.usecases;

import app.comment.PostItemComment;
import app.comment.UserViewModel;

import app.viewmodel.UserProfileController;

import com.dorritor.circle.architecture.domain.usecases.item.PostItemCommentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostItemCommentFactory implements Factory<PostItemComment> {
    /**
     * Not wrapped in a provider, so every call uses this module instance.
     */
    private final OutfitDiModule module;
    private final Provider<PostItemCommentUseCase> useCaseProvider;
    private final Provider<UserViewModel> userViewModelProvider;
    private final Provider<UserProfileController> mentionControllerProvider;
    private PostItemCommentFactory(OutfitDiModule module, Provider<PostItemCommentUseCase> useCaseProvider, Provider<UserViewModel> userViewModelProvider, Provider<UserProfileController> mentionControllerProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
        this.userViewModelProvider = userViewModelProvider;
        this.mentionControllerProvider = mentionControllerProvider;
    }
    @Override
    public PostItemComment get() {
        // The three argument types differ, so their order is checked at compile time.
        return providePostItemComment(module, useCaseProvider.get(), userViewModelProvider.get(), mentionControllerProvider.get());
    }
    public static PostItemCommentFactory create(OutfitDiModule module, Provider<PostItemCommentUseCase> useCaseProvider, Provider<UserViewModel> userViewModelProvider, Provider<UserProfileController> mentionControllerProvider) {
      return new PostItemCommentFactory(module, useCaseProvider, userViewModelProvider, mentionControllerProvider);
    }
    public static PostItemComment providePostItemComment(OutfitDiModule module, PostItemCommentUseCase useCase, UserViewModel userViewModel, UserProfileController mentionController) {
      // A null from the module becomes a NullPointerException here, so no null PostItemComment is
      // returned.
      return Preconditions.checkNotNullFromProvides(module.provideSuggestUserDelegate(useCase, userViewModel, mentionController));
    }
}
