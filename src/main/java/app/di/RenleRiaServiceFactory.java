/*
 * Each get() resolves an ApiClient from its provider and passes it to
 * AppModule.INSTANCE.provideRenleRiaService; the static method can also be called directly with a
 * client. A null module result raises an exception rather than being injected.
 */
package app.di;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.data.source.remote.network.ApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Derives RenleRiaService from the ApiClient binding.
 */
public final class RenleRiaServiceFactory implements Factory<RenleRiaService> {
  /**
   * Queried on every get(); this factory holds no client or service itself.
   */
  private final Provider<ApiClient> apiClientProvider;

  private RenleRiaServiceFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static RenleRiaServiceFactory create(Provider<ApiClient> apiClientProvider) {
    return new RenleRiaServiceFactory(apiClientProvider);
  }

  public static RenleRiaService provideRenleRiaService(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.provideRenleRiaService(apiClient));
  }

  @Override
  public RenleRiaService get() {
    return provideRenleRiaService(apiClientProvider.get());
  }
}
