/*
 * Dagger factory for FirstOpenSearchResultUseCase, which is built on preference storage. create
 * wraps a storage provider. Each get() reads that provider again and passes the result to
 * newInstance, so every call returns a new use case even when the storage behind it is shared.
 */
package app.veldenix;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReviewTrackerFactory implements Factory {
  private final Provider preferenceStorageProvider;

  private ReviewTrackerFactory(Provider provider) {
    this.preferenceStorageProvider = provider;
  }

  public static ReviewTrackerFactory create(Provider provider) {
    return new ReviewTrackerFactory(provider);
  }

  public static FirstOpenSearchResultUseCase newInstance(PreferenceStorage preferenceStorage) {
    return new FirstOpenSearchResultUseCase(preferenceStorage);
  }

  @Override
  public FirstOpenSearchResultUseCase get() {
    return newInstance((PreferenceStorage) preferenceStorageProvider.get());
  }
}
