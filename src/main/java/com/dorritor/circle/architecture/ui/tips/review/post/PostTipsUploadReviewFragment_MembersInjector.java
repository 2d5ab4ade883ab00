/*
 * Fills the injectable fields of PostTipsUploadReviewFragment from four providers. injectMembers
 * pulls one value per provider and writes the fields from superclass to subclass. The android
 * injector goes through the base navigation fragment's injector, and the analytics helper and view
 * model factory go through the base tips review fragment's injector. The upload service is written
 * last, through this class's own static setter. That setter can also be called alone to set just
 * that field.
 */
package com.dorritor.circle.architecture.ui.tips.review.post;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.BaseNavigationFragment_MembersInjector;
import com.dorritor.circle.architecture.ui.tips.review.base.BaseTipsUploadReviewFragment_MembersInjector;
import com.dorritor.circle.architecture.ui.tips.upload.TipsImageUploadService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PostTipsUploadReviewFragment_MembersInjector implements MembersInjector<PostTipsUploadReviewFragment> {
  /**
   * Providers are called on each injectMembers call, not at construction, so each injection gets
   * whatever the provider yields at that time.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TipsImageUploadService> tipsImageUploadServiceProvider;

  public PostTipsUploadReviewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TipsImageUploadService> tipsImageUploadServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.tipsImageUploadServiceProvider = tipsImageUploadServiceProvider;
  }

  public static MembersInjector<PostTipsUploadReviewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TipsImageUploadService> tipsImageUploadServiceProvider) {
    return new PostTipsUploadReviewFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, viewModelFactoryProvider, tipsImageUploadServiceProvider);
  }

  @Override
  public void injectMembers(PostTipsUploadReviewFragment instance) {
    // Inherited fields come first, walking from the topmost base class down, and the fragment's
    // own field is written last.
    BaseNavigationFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseTipsUploadReviewFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseTipsUploadReviewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTipsImageUploadService(instance, tipsImageUploadServiceProvider.get());
  }

  public static void injectTipsImageUploadService(PostTipsUploadReviewFragment instance,
      TipsImageUploadService tipsImageUploadService) {
    // The field is assigned directly, so tipsImageUploadService must stay non-private and visible
    // from this package; the value is stored as given.
    instance.tipsImageUploadService = tipsImageUploadService;
  }
}
