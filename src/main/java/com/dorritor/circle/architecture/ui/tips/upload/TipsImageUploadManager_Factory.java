/*
 * Builds TipsImageUploadManager instances from an ImageUploadUseCase provider. get() asks the
 * provider for a use case and hands it to newInstance, which calls the manager's constructor.
 * create wraps a provider in a new factory.
 */
package com.dorritor.circle.architecture.ui.tips.upload;

import com.dorritor.circle.architecture.domain.usecases.post.tips.ImageUploadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TipsImageUploadManager_Factory implements Factory<TipsImageUploadManager> {
  private final Provider<ImageUploadUseCase> imageUploadUseCaseProvider;

  public TipsImageUploadManager_Factory(
      Provider<ImageUploadUseCase> imageUploadUseCaseProvider) {
    this.imageUploadUseCaseProvider = imageUploadUseCaseProvider;
  }

  /**
   * Each call builds a new manager, since nothing is cached here. Any sharing depends on scoping
   * applied where this factory is used.
   */
  @Override
  public TipsImageUploadManager get() {
    return newInstance(imageUploadUseCaseProvider.get());
  }

  public static TipsImageUploadManager_Factory create(
      Provider<ImageUploadUseCase> imageUploadUseCaseProvider) {
    return new TipsImageUploadManager_Factory(imageUploadUseCaseProvider);
  }

  /**
   * This bypasses the provider and constructs the manager straight from a given use case.
   */
  public static TipsImageUploadManager newInstance(ImageUploadUseCase imageUploadUseCase) {
    return new TipsImageUploadManager(imageUploadUseCase);
  }
}
