/*
 * Builds PostTipsTutorialViewModel instances that depend on SharedPreferenceStorage. get() takes a
 * storage object from the provider on each call and passes it to newInstance, which runs the
 * constructor. The static create and newInstance let callers build the factory or the ViewModel
 * directly.
 */
package com.dorritor.circle.architecture.ui.tips.tutorial;

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostTipsTutorialViewModel_Factory implements Factory<PostTipsTutorialViewModel> {
  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  public PostTipsTutorialViewModel_Factory(
      Provider<SharedPreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  /**
   * A new ViewModel is constructed on every get(), because this factory keeps no cached instance.
   */
  @Override
  public PostTipsTutorialViewModel get() {
    return newInstance(preferenceStorageProvider.get());
  }

  public static PostTipsTutorialViewModel_Factory create(
      Provider<SharedPreferenceStorage> preferenceStorageProvider) {
    return new PostTipsTutorialViewModel_Factory(preferenceStorageProvider);
  }

  /**
   * This calls the constructor directly, so it can be used when a storage object is already at
   * hand.
   */
  public static PostTipsTutorialViewModel newInstance(
      SharedPreferenceStorage preferenceStorage) {
    return new PostTipsTutorialViewModel(preferenceStorage);
  }
}
