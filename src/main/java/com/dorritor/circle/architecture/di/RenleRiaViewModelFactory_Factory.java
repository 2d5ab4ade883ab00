/*
 * Constructs a RenleRiaViewModelFactory from a map that links each ViewModel class to a provider
 * of that ViewModel. get resolves the map and calls the constructor directly through newInstance.
 */
package com.dorritor.circle.architecture.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class RenleRiaViewModelFactory_Factory implements Factory<RenleRiaViewModelFactory> {
  /**
   * Supplies the multibound map; each call to get takes a fresh map from this provider.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public RenleRiaViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public RenleRiaViewModelFactory get() {
    // Unlike the module factories here, this path has no null check, because it calls a
    // constructor, and a constructor never returns null.
    return newInstance(creatorsProvider.get());
  }

  public static RenleRiaViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new RenleRiaViewModelFactory_Factory(creatorsProvider);
  }

  public static RenleRiaViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // newInstance lets callers build the factory from a map they already hold, without a provider.
    return new RenleRiaViewModelFactory(creators);
  }
}
