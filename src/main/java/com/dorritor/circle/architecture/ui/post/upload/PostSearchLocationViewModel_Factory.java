/*
 * Creates PostSearchLocationViewModel from a provided EditLocationUseCase. create stores the
 * provider without reading it. Each get() resolves the use case and passes it to newInstance,
 * which calls the view model constructor.
 */
package com.dorritor.circle.architecture.ui.post.upload;

import app.location.EditLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSearchLocationViewModel_Factory implements Factory<PostSearchLocationViewModel> {
  private final Provider<EditLocationUseCase> editLocationUsecaseProvider;

  public PostSearchLocationViewModel_Factory(
      Provider<EditLocationUseCase> editLocationUsecaseProvider) {
    this.editLocationUsecaseProvider = editLocationUsecaseProvider;
  }

  @Override
  public PostSearchLocationViewModel get() {
    // A new view model comes back on each call; the use case it receives depends on how its
    // provider is scoped.
    return newInstance(editLocationUsecaseProvider.get());
  }

  public static PostSearchLocationViewModel_Factory create(
      Provider<EditLocationUseCase> editLocationUsecaseProvider) {
    return new PostSearchLocationViewModel_Factory(editLocationUsecaseProvider);
  }

  public static PostSearchLocationViewModel newInstance(
      EditLocationUseCase editLocationUsecase) {
    return new PostSearchLocationViewModel(editLocationUsecase);
  }
}
