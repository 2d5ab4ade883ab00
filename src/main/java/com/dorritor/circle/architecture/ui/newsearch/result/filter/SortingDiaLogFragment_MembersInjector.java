/*
 * Fills the injectable fields of an existing SortingDiaLogFragment. injectMembers takes a
 * DispatchingAndroidInjector and a ViewModelProvider.Factory from their providers and writes them
 * into the instance. The android injector field belongs to the DaggerBottomSheetDialogFragment
 * base type, so it is set through that type's own injector. viewModelFactory is assigned here.
 */
package com.dorritor.circle.architecture.ui.newsearch.result.filter;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.base.DaggerBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SortingDiaLogFragment_MembersInjector implements MembersInjector<SortingDiaLogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SortingDiaLogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SortingDiaLogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SortingDiaLogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The base-class field is set before the subclass field. Each provider is read once per injected
   * fragment.
   */
  @Override
  public void injectMembers(SortingDiaLogFragment instance) {
    DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory must stay visible to this package. Making it
   * private would break this line.
   */
  public static void injectViewModelFactory(SortingDiaLogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
