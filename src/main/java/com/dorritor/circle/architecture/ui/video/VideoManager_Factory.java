/*
 * Builds a VideoManager from a SharedPreferenceStorage. get() resolves the storage from its
 * provider and passes it to newInstance, constructing a new VideoManager on every call.
 */
package com.dorritor.circle.architecture.ui.video;

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoManager_Factory implements Factory<VideoManager> {
  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  public VideoManager_Factory(Provider<SharedPreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public VideoManager get() {
    return newInstance(preferenceStorageProvider.get());
  }

  public static VideoManager_Factory create(
      Provider<SharedPreferenceStorage> preferenceStorageProvider) {
    return new VideoManager_Factory(preferenceStorageProvider);
  }

  /**
   * Lets a caller that already holds the storage construct a VideoManager without going through a
   * provider.
   */
  public static VideoManager newInstance(SharedPreferenceStorage preferenceStorage) {
    return new VideoManager(preferenceStorage);
  }
}
