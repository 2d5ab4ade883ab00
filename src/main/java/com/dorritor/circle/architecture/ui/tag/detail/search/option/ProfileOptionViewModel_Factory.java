/*
 * Produces ProfileOptionViewModel instances from a PreferenceStorage and a
 * RemoteConfigDataManager. create stores the two providers. get resolves both and forwards them to
 * newInstance, which calls the view model constructor with the same argument order.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search.option;

import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileOptionViewModel_Factory implements Factory<ProfileOptionViewModel> {
private final Provider<PreferenceStorage> preferenceStorageProvider;

private final Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider;

private ProfileOptionViewModel_Factory(
    Provider<PreferenceStorage> preferenceStorageProvider,
    Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider) {
  this.preferenceStorageProvider = preferenceStorageProvider;
  this.remoteConfigDataManagerProvider = remoteConfigDataManagerProvider;
}

/**
 * Resolves preference storage before remote config, and returns a new view model on every call.
 */
@Override
public ProfileOptionViewModel get() {
  return newInstance(preferenceStorageProvider.get(), remoteConfigDataManagerProvider.get());
}

public static ProfileOptionViewModel_Factory create(
    Provider<PreferenceStorage> preferenceStorageProvider,
    Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider) {
  return new ProfileOptionViewModel_Factory(
      preferenceStorageProvider, remoteConfigDataManagerProvider);
}

/**
 * Usable without providers when both dependencies are already resolved. The argument order matches
 * the constructor, with preferenceStorage first.
 */
public static ProfileOptionViewModel newInstance(
    PreferenceStorage preferenceStorage,
    RemoteConfigDataManager remoteConfigDataManager) {
  return new ProfileOptionViewModel(preferenceStorage, remoteConfigDataManager);
}
}
