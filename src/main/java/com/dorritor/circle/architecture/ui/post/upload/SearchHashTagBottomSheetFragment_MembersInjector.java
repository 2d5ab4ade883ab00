/*
 * Fills the injectable fields of a SearchHashTagBottomSheetFragment. injectMembers first sets the
 * inherited Android injector through the base bottom-sheet fragment's injector. It then assigns
 * the view model factory to the fragment's viewModelFactory field. Both values are pulled from
 * their providers when injection runs, not when this injector is created.
 */
package com.dorritor.circle.architecture.ui.post.upload;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.post.BaseBottomSheetFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchHashTagBottomSheetFragment_MembersInjector implements MembersInjector<SearchHashTagBottomSheetFragment> {
  /**
   * Provides the dispatching injector the base bottom-sheet fragment uses to inject its own
   * children.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchHashTagBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchHashTagBottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchHashTagBottomSheetFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchHashTagBottomSheetFragment instance) {
    // The inherited field is set through the base class's static helper, so the rules for that
    // base member stay in one place.
    BaseBottomSheetFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static and provider-free, it sets the field from an already resolved factory; the value is
   * assigned as given, with no null check.
   */
  public static void injectViewModelFactory(SearchHashTagBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
