/*
 * Provides a VideoService built from SharedPreferenceStorage. get resolves the storage and calls
 * the static VideoModule.provideVideoManager, rejecting a null result.
 */
package com.dorritor.circle.architecture.di;

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.ui.video.VideoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoModule_ProvideVideoManagerFactory implements Factory<VideoService> {
  /**
   * Uses the concrete SharedPreferenceStorage, so it needs a binding for that exact type.
   */
  private final Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  public VideoModule_ProvideVideoManagerFactory(
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider) {
    this.sharedPreferenceStorageProvider = sharedPreferenceStorageProvider;
  }

  @Override
  public VideoService get() {
    // Despite the method name, the value returned is a VideoService. A new one comes back each
    // call unless the module itself reuses one.
    return provideVideoManager(sharedPreferenceStorageProvider.get());
  }

  public static VideoModule_ProvideVideoManagerFactory create(
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider) {
    return new VideoModule_ProvideVideoManagerFactory(sharedPreferenceStorageProvider);
  }

  public static VideoService provideVideoManager(
      SharedPreferenceStorage sharedPreferenceStorage) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(VideoModule.provideVideoManager(sharedPreferenceStorage));
  }
}
