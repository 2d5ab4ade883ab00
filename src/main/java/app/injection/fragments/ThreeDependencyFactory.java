/*
 * Dagger factory that builds an InstagramViewModel from three providers: an info use case, an
 * outfit use case and an AnalyticsHelper. The private constructor leaves create as the only way to
 * get a factory, and create just stores the providers. Each get call reads all three providers and
 * hands the values to newInstance, which calls the constructor, so every get returns a new view
 * model.
 */
package app.injection.fragments;

import com.dorritor.circle.architecture.domain.usecases.post.GetInstagramOutfitUseCase;
import com.dorritor.circle.architecture.domain.usecases.post.GetInstagramInfoUseCase;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThreeDependencyFactory implements Factory<InstagramViewModel> {
  private final Provider<GetInstagramInfoUseCase> getPostUseCaseProvider;

  private final Provider<GetInstagramOutfitUseCase> getInstagramOutfitUseCaseProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private ThreeDependencyFactory(Provider<GetInstagramInfoUseCase> getPostUseCaseProvider,
      Provider<GetInstagramOutfitUseCase> getInstagramOutfitUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.getPostUseCaseProvider = getPostUseCaseProvider;
    this.getInstagramOutfitUseCaseProvider = getInstagramOutfitUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public InstagramViewModel get() {
    // Arguments follow the constructor's order, and because their three types differ, a swap would
    // not compile.
    return newInstance(getPostUseCaseProvider.get(), getInstagramOutfitUseCaseProvider.get(), analyticsHelperProvider.get());
  }

  public static ThreeDependencyFactory create(
      Provider<GetInstagramInfoUseCase> getPostUseCaseProvider,
      Provider<GetInstagramOutfitUseCase> getInstagramOutfitUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ThreeDependencyFactory(getPostUseCaseProvider, getInstagramOutfitUseCaseProvider, analyticsHelperProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model without any providers.
   */
  public static InstagramViewModel newInstance(GetInstagramInfoUseCase getPostUseCase,
      GetInstagramOutfitUseCase getInstagramOutfitUseCase, AnalyticsHelper analyticsHelper) {
    return new InstagramViewModel(getPostUseCase, getInstagramOutfitUseCase, analyticsHelper);
  }
}
