/*
 * Builds TagItemDetailViewModel objects from two raw Providers. create only stores the providers.
 * Each get call asks both for a value, casts the first to ColorPaletteUseCase and the second to
 * SharedPreferenceStorage, and passes them to newInstance, which calls the view model constructor
 * in that same order. Callers that already hold the dependencies can call newInstance directly.
 */
package com.dorritor.circle.architecture.ui.tag.detail;

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;

import app.outfit.ColorPaletteUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TagItemDetailViewModel_Factory implements Factory {
  private final Provider getSearchTagColorPaletteUserCaseProvider;

  private final Provider sharedPreferenceStorageProvider;

  // Argument order decides which provider gets which cast in get; because the types are raw, a
  // swap still compiles and then fails with a ClassCastException.
  private TagItemDetailViewModel_Factory(
      Provider getSearchTagColorPaletteUserCaseProvider,
      Provider sharedPreferenceStorageProvider) {
    this.getSearchTagColorPaletteUserCaseProvider = getSearchTagColorPaletteUserCaseProvider;
    this.sharedPreferenceStorageProvider = sharedPreferenceStorageProvider;
  }

  @Override
  public TagItemDetailViewModel get() {
    return newInstance((ColorPaletteUseCase) getSearchTagColorPaletteUserCaseProvider.get(), (SharedPreferenceStorage) sharedPreferenceStorageProvider.get());
  }

  public static TagItemDetailViewModel_Factory create(
      Provider getSearchTagColorPaletteUserCaseProvider,
      Provider sharedPreferenceStorageProvider) {
    return new TagItemDetailViewModel_Factory(getSearchTagColorPaletteUserCaseProvider, sharedPreferenceStorageProvider);
  }

  public static TagItemDetailViewModel newInstance(
      ColorPaletteUseCase getSearchTagColorPaletteUserCase, SharedPreferenceStorage sharedPreferenceStorage) {
    return new TagItemDetailViewModel(getSearchTagColorPaletteUserCase, sharedPreferenceStorage);
  }
}
