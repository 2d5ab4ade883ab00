package app.veldenix;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider for ClearFirstOpenVeldeNixUseCase. Each get() reads the preference storage from its
 * provider and builds a new use case.
 */
public final class ReviewUseCaseFactory implements Factory {
  private final Provider preferenceStorageProvider;

  private ReviewUseCaseFactory(Provider provider) {
    this.preferenceStorageProvider = provider;
  }

  public static ReviewUseCaseFactory create(Provider provider) {
    return new ReviewUseCaseFactory(provider);
  }

  public static ClearFirstOpenVeldeNixUseCase newInstance(PreferenceStorage preferenceStorage) {
    return new ClearFirstOpenVeldeNixUseCase(preferenceStorage);
  }

  @Override
  public ClearFirstOpenVeldeNixUseCase get() {
    return newInstance((PreferenceStorage) preferenceStorageProvider.get());
  }
}
