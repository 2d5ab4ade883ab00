/*
 * Fills the injected members of a PostFilterDialogFragment, a dialog rather than a navigation
 * fragment. Of its three providers, only the view model factory is set by a setter in this class.
 * The android injector and analytics helper go through the static helpers of
 * BaseDialogFragment_MembersInjector and FilterDialogFragment_MembersInjector.
 */
package com.dorritor.circle.architecture.ui.tag.detail.filter;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.base.BaseDialogFragment_MembersInjector;
import com.dorritor.circle.architecture.widget.filter.FilterDialogFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

public final class PostFilterDialogFragment_MembersInjector implements MembersInjector {
  private final Provider androidInjectorProvider;

  private final Provider analyticsHelperProvider;

  private final Provider viewModelFactoryProvider;

  private PostFilterDialogFragment_MembersInjector(
      Provider androidInjectorProvider,
      Provider analyticsHelperProvider,
      Provider viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The arguments are stored in the given order: android injector, analytics helper, view model
   * factory. Because the providers are raw, a swapped pair compiles but fails with
   * ClassCastException at the casts in injectMembers.
   */
  public static MembersInjector create(
      Provider androidInjectorProvider,
      Provider analyticsHelperProvider,
      Provider viewModelFactoryProvider) {
    return new PostFilterDialogFragment_MembersInjector(
        androidInjectorProvider, analyticsHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((PostFilterDialogFragment) instance);
  }

  public void injectMembers(PostFilterDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance,
        (DispatchingAndroidInjector) androidInjectorProvider.get());
    FilterDialogFragment_MembersInjector.injectAnalyticsHelper(instance,
        (AnalyticsHelper) analyticsHelperProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PostFilterDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so the field must stay visible to this package. A null argument
    // is stored as it is.
    instance.viewModelFactory = viewModelFactory;
  }
}
