/*
 * Dagger factory that obtains ApiClient from AppModule.INSTANCE on every get(), throwing if the
 * module returns null.
 */
package app.di;

import com.dorritor.circle.data.source.remote.network.ApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiClientFactory implements Factory<ApiClient> {
  @Override
  public ApiClient get() {
    return provideApiClient();
  }

  public static ApiClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiClient provideApiClient() {
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.provideApiClient());
  }

  /**
   * The JVM initializes this holder on the first create() call, building the single factory lazily
   * and only once.
   */
  private abstract static class InstanceHolder {
    static final ApiClientFactory INSTANCE = new ApiClientFactory();
  }
}
