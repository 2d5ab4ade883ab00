/*
 * Fills the two injectable fields of a TipsOptionFragment from two providers. injectMembers takes
 * one value from each provider and assigns them in order: first the Android injector, through the
 * bottom-sheet base class's own injector, then the ViewModel factory. The static setter lets other
 * code assign the factory field without building an injector instance.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail.option;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.base.DaggerBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TipsOptionFragment_MembersInjector implements MembersInjector<TipsOptionFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TipsOptionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TipsOptionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TipsOptionFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TipsOptionFragment instance) {
    // The base class's field is set before the fragment's own field, so superclass members are
    // filled first. Both providers are asked for a value on every call, and nothing is cached
    // here.
    DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TipsOptionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so viewModelFactory must be non-private and visible from this
    // package for the class to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
