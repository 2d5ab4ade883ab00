/*
 * Supplies InstagramGalleryViewModel objects to Dagger from three providers: one for Instagram
 * info, one for Instagram outfits and one for analytics. The constructor, or the static create,
 * stores the providers. Each get call reads all three and passes them to newInstance, which calls
 * the view model constructor in a fixed order.
 */
package com.dorritor.circle.architecture.ui.media.instagram;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.domain.usecases.post.GetInstagramInfoUseCase;
import com.dorritor.circle.architecture.domain.usecases.post.GetInstagramOutfitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The class is final and holds only provider references, so one factory can be reused for many get
 * calls.
 */
public final class InstagramGalleryViewModel_Factory implements Factory<InstagramGalleryViewModel> {
  private final Provider<GetInstagramInfoUseCase> getInstagramInfoUseCaseProvider;

  private final Provider<GetInstagramOutfitUseCase> getInstagramOutfitUseCaseProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public InstagramGalleryViewModel_Factory(
      Provider<GetInstagramInfoUseCase> getInstagramInfoUseCaseProvider,
      Provider<GetInstagramOutfitUseCase> getInstagramOutfitUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.getInstagramInfoUseCaseProvider = getInstagramInfoUseCaseProvider;
    this.getInstagramOutfitUseCaseProvider = getInstagramOutfitUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public InstagramGalleryViewModel get() {
    // The argument order must match the view model constructor: info use case, then outfit use
    // case, then analytics helper. Each provider is read on every call, so any sharing between
    // view models comes from the providers' scopes.
    return newInstance(getInstagramInfoUseCaseProvider.get(), getInstagramOutfitUseCaseProvider.get(), analyticsHelperProvider.get());
  }

  public static InstagramGalleryViewModel_Factory create(
      Provider<GetInstagramInfoUseCase> getInstagramInfoUseCaseProvider,
      Provider<GetInstagramOutfitUseCase> getInstagramOutfitUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new InstagramGalleryViewModel_Factory(getInstagramInfoUseCaseProvider, getInstagramOutfitUseCaseProvider, analyticsHelperProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the view model directly, with no
   * providers involved.
   */
  public static InstagramGalleryViewModel newInstance(
      GetInstagramInfoUseCase getInstagramInfoUseCase,
      GetInstagramOutfitUseCase getInstagramOutfitUseCase, AnalyticsHelper analyticsHelper) {
    return new InstagramGalleryViewModel(getInstagramInfoUseCase, getInstagramOutfitUseCase, analyticsHelper);
  }
}
