/*
 * Dagger factory that provides PreferenceStorage by passing the resolved Context to
 * AppModule.INSTANCE.provideSharedPreferenceStorage. The static providePreferences lets callers
 * build storage directly, and both paths reject a null module result with an exception.
 */
package app.di;

import android.content.Context;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PreferencesFactory implements Factory<PreferenceStorage> {
  private final Provider<Context> contextProvider;

  private PreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PreferencesFactory create(Provider<Context> contextProvider) {
    return new PreferencesFactory(contextProvider);
  }

  public static PreferenceStorage providePreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.provideSharedPreferenceStorage(context));
  }

  @Override
  public PreferenceStorage get() {
    // This factory itself caches nothing, so every call reaches the module.
    return providePreferences(contextProvider.get());
  }
}
