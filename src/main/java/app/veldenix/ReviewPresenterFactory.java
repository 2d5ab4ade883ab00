package app.veldenix;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider for FirstOpenVeldeNixUseCase. Each get() reads the preference storage from its
 * provider and builds a new use case.
 */
public final class ReviewPresenterFactory implements Factory {
  private final Provider preferenceStorageProvider;

  private ReviewPresenterFactory(Provider provider) {
    this.preferenceStorageProvider = provider;
  }

  public static ReviewPresenterFactory create(Provider provider) {
    return new ReviewPresenterFactory(provider);
  }

  public static FirstOpenVeldeNixUseCase newInstance(PreferenceStorage preferenceStorage) {
    return new FirstOpenVeldeNixUseCase(preferenceStorage);
  }

  @Override
  public FirstOpenVeldeNixUseCase get() {
    return newInstance((PreferenceStorage) preferenceStorageProvider.get());
  }
}
