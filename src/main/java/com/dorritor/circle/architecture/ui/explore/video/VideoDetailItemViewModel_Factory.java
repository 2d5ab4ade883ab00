/*
 * Supplies VideoDetailItemViewModel instances to Dagger, each built around a
 * GetItemsByProductIdUseCase. The factory keeps one provider. Every get() pulls a use case from
 * that provider and hands it to newInstance, the only place here that calls the view model
 * constructor.
 */
package com.dorritor.circle.architecture.ui.explore.video;

import com.dorritor.circle.architecture.domain.usecases.explore.GetItemsByProductIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDetailItemViewModel_Factory implements Factory<VideoDetailItemViewModel> {
  private final Provider<GetItemsByProductIdUseCase> getItemsByProductIdUseCaseProvider;

  public VideoDetailItemViewModel_Factory(
      Provider<GetItemsByProductIdUseCase> getItemsByProductIdUseCaseProvider) {
    this.getItemsByProductIdUseCaseProvider = getItemsByProductIdUseCaseProvider;
  }

  @Override
  public VideoDetailItemViewModel get() {
    return newInstance(getItemsByProductIdUseCaseProvider.get());
  }

  public static VideoDetailItemViewModel_Factory create(
      Provider<GetItemsByProductIdUseCase> getItemsByProductIdUseCaseProvider) {
    return new VideoDetailItemViewModel_Factory(getItemsByProductIdUseCaseProvider);
  }

  /**
   * Lets callers that already hold a use case build the view model without going through a
   * provider.
   */
  public static VideoDetailItemViewModel newInstance(
      GetItemsByProductIdUseCase getItemsByProductIdUseCase) {
    return new VideoDetailItemViewModel(getItemsByProductIdUseCase);
  }
}
