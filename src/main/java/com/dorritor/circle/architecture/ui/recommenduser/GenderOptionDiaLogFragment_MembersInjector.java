/*
 * Fills the injectable fields of GenderOptionDiaLogFragment. injectMembers first sets the Android
 * injector through the bottom-sheet base class's injector, then sets the fragment's own view-model
 * factory.
 */
package com.dorritor.circle.architecture.ui.recommenduser;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.base.DaggerBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GenderOptionDiaLogFragment_MembersInjector implements MembersInjector<GenderOptionDiaLogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GenderOptionDiaLogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GenderOptionDiaLogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GenderOptionDiaLogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GenderOptionDiaLogFragment instance) {
    // The base-class field goes first, so inherited injection is complete before the subclass
    // field is set. Both values are fetched from their providers at injection time, not when this
    // injector is built.
    DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GenderOptionDiaLogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so viewModelFactory must stay non-private and visible in this
    // package. It replaces any value already there, and a null from the caller is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
