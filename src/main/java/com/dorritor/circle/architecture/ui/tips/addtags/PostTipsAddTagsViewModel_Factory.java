/*
 * Creates PostTipsAddTagsViewModel instances for Dagger, each built around a
 * ProcessPictureBatchUseCase. get() resolves the use case from the injected provider and delegates
 * to newInstance(). Code that already holds a use case can call newInstance() directly.
 */
package com.dorritor.circle.architecture.ui.tips.addtags;

import com.dorritor.circle.architecture.domain.usecases.post.tips.ProcessPictureBatchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostTipsAddTagsViewModel_Factory implements Factory<PostTipsAddTagsViewModel> {
  private final Provider<ProcessPictureBatchUseCase> processPictureBatchUseCaseProvider;

  public PostTipsAddTagsViewModel_Factory(
      Provider<ProcessPictureBatchUseCase> processPictureBatchUseCaseProvider) {
    this.processPictureBatchUseCaseProvider = processPictureBatchUseCaseProvider;
  }

  @Override
  public PostTipsAddTagsViewModel get() {
    // A new view model is returned on every call. Whether the use case object is shared between
    // view models depends only on how the provider is bound.
    return newInstance(processPictureBatchUseCaseProvider.get());
  }

  public static PostTipsAddTagsViewModel_Factory create(
      Provider<ProcessPictureBatchUseCase> processPictureBatchUseCaseProvider) {
    return new PostTipsAddTagsViewModel_Factory(processPictureBatchUseCaseProvider);
  }

  public static PostTipsAddTagsViewModel newInstance(
      ProcessPictureBatchUseCase processPictureBatchUseCase) {
    return new PostTipsAddTagsViewModel(processPictureBatchUseCase);
  }
}
