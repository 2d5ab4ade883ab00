/*
 * Fills the injected fields of a SearchBrandBottomSheetFragment from two providers. injectMembers
 * first passes the android injector to BaseBottomSheetFragment_MembersInjector, then sets the
 * fragment's own viewModelFactory field. Each provider is read once per injection.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search.brand;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.post.BaseBottomSheetFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class SearchBrandBottomSheetFragment_MembersInjector
    implements MembersInjector<SearchBrandBottomSheetFragment> {
private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

private SearchBrandBottomSheetFragment_MembersInjector(
    Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
  this.androidInjectorProvider = androidInjectorProvider;
  this.viewModelFactoryProvider = viewModelFactoryProvider;
}

public static MembersInjector<SearchBrandBottomSheetFragment> create(
    Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
  return new SearchBrandBottomSheetFragment_MembersInjector(
      androidInjectorProvider, viewModelFactoryProvider);
}

@Override
public void injectMembers(SearchBrandBottomSheetFragment instance) {
  // The inherited field is set before the subclass field, and each provider is called once per
  // injectMembers call.
  BaseBottomSheetFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  injectViewModelFactory(instance, viewModelFactoryProvider.get());
}

/**
 * Public and static so the field can be set without a provider. It assigns the field directly, so
 * viewModelFactory must be non-private and visible from this package.
 */
public static void injectViewModelFactory(
    SearchBrandBottomSheetFragment instance, ViewModelProvider.Factory viewModelFactory) {
  instance.viewModelFactory = viewModelFactory;
}
}
