/*
 * Supplies TipsImageUploadService by delegating to UploadImageModule's static
 * provideTipsImageUploadService method. get() takes a fresh ImageUploadUseCase from the provider
 * on each call and passes it to that module method. The result is null-checked before it is
 * returned.
 */
package com.dorritor.circle.architecture.ui.tips.upload;

import com.dorritor.circle.architecture.domain.usecases.post.tips.ImageUploadUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadImageModule_ProvideTipsImageUploadServiceFactory implements Factory<TipsImageUploadService> {
  private final Provider<ImageUploadUseCase> imageUploadUseCaseProvider;

  public UploadImageModule_ProvideTipsImageUploadServiceFactory(
      Provider<ImageUploadUseCase> imageUploadUseCaseProvider) {
    this.imageUploadUseCaseProvider = imageUploadUseCaseProvider;
  }

  @Override
  public TipsImageUploadService get() {
    return provideTipsImageUploadService(imageUploadUseCaseProvider.get());
  }

  public static UploadImageModule_ProvideTipsImageUploadServiceFactory create(
      Provider<ImageUploadUseCase> imageUploadUseCaseProvider) {
    return new UploadImageModule_ProvideTipsImageUploadServiceFactory(imageUploadUseCaseProvider);
  }

  /**
   * The static form lets the same module call and null check run without a factory instance.
   */
  public static TipsImageUploadService provideTipsImageUploadService(
      ImageUploadUseCase imageUploadUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null service from this binding.
    return Preconditions.checkNotNullFromProvides(UploadImageModule.provideTipsImageUploadService(imageUploadUseCase));
  }
}
