/*
 * Dagger factory that turns the MainApplication binding into the Context binding by passing the
 * application to AppModule.INSTANCE.provideApplicationContext. Each get() pulls a value from the
 * application provider first, then delegates to the static method.
 */
package app.di;

import android.content.Context;
import com.dorritor.circle.architecture.MainApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationContextFactory implements Factory<Context> {
  private final Provider<MainApplication> applicationProvider;

  private ApplicationContextFactory(Provider<MainApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationContextFactory create(Provider<MainApplication> applicationProvider) {
    return new ApplicationContextFactory(applicationProvider);
  }

  /**
   * Static path callable without a factory instance; throws NullPointerException if the module
   * returns null.
   */
  public static Context provideApplicationContext(MainApplication application) {
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.provideApplicationContext(application));
  }

  @Override
  public Context get() {
    return provideApplicationContext(applicationProvider.get());
  }
}
