/*
 * Fills in the injected fields of a MainBottomSheetFragment after it has been constructed.
 * injectMembers() first sets the inherited Android injector through the base bottom-sheet class's
 * static injector helper, then sets this class's viewModelFactory field, taking a fresh value from
 * each provider on every call.
 */
package com.dorritor.circle.architecture.ui.main;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.post.BaseBottomSheetFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainBottomSheetFragment_MembersInjector implements MembersInjector<MainBottomSheetFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainBottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MainBottomSheetFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The base-class field is set first, then the subclass field, so a fragment injected here gets
   * both fields filled in one call.
   */
  @Override
  public void injectMembers(MainBottomSheetFragment instance) {
    BaseBottomSheetFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must stay visible from this package; making it
   * private would break this assignment.
   */
  public static void injectViewModelFactory(MainBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
