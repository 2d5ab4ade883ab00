/*
 * Fills the injectable fields of a PostSelectCardFragment that already exists. injectMembers first
 * passes the Android injector to the base bottom-sheet injector, then sets the fragment's
 * viewModelFactory field. Both values are taken from their providers at the moment of the call.
 */
package com.dorritor.circle.architecture.widget.postselect;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.base.DaggerBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PostSelectCardFragment_MembersInjector implements MembersInjector<PostSelectCardFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PostSelectCardFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PostSelectCardFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PostSelectCardFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PostSelectCardFragment instance) {
    // Dagger sets supertype members before subtype members, and this step covers the field
    // declared on the bottom-sheet base type.
    DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PostSelectCardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must be visible from this package and cannot
    // be private in the fragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
