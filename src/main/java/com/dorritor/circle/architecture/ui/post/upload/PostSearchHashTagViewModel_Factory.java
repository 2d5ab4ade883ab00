/*
 * Creates PostSearchHashTagViewModel from a provided SearchHashTagUseCase. create only stores the
 * provider. Each get() resolves the use case at that moment and hands it to newInstance, which
 * calls the constructor.
 */
package com.dorritor.circle.architecture.ui.post.upload;

import com.dorritor.circle.architecture.domain.usecases.post.SearchHashTagUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSearchHashTagViewModel_Factory implements Factory<PostSearchHashTagViewModel> {
  private final Provider<SearchHashTagUseCase> searchHashTagUseCaseProvider;

  public PostSearchHashTagViewModel_Factory(
      Provider<SearchHashTagUseCase> searchHashTagUseCaseProvider) {
    this.searchHashTagUseCaseProvider = searchHashTagUseCaseProvider;
  }

  @Override
  public PostSearchHashTagViewModel get() {
    // The provider is read on every call, so each view model is new, while the use case may be
    // shared depending on its provider's scope.
    return newInstance(searchHashTagUseCaseProvider.get());
  }

  public static PostSearchHashTagViewModel_Factory create(
      Provider<SearchHashTagUseCase> searchHashTagUseCaseProvider) {
    return new PostSearchHashTagViewModel_Factory(searchHashTagUseCaseProvider);
  }

  public static PostSearchHashTagViewModel newInstance(
      SearchHashTagUseCase searchHashTagUseCase) {
    return new PostSearchHashTagViewModel(searchHashTagUseCase);
  }
}
