/*
 * Supplies OutfitRestoreApi objects for injection: create() captures a service provider, and each
 * get() pulls a service from it, casts it to RenleRiaService and builds a fresh OutfitRestoreApi
 * through newInstance, so no instance is reused.
 */
package app.closet.api;

import com.dorritor.circle.architecture.data.api.RenleRiaService;

import inject.DependencyFactory;
import javax.inject.Provider;

public final class RenleRiaDataSourceFactory implements DependencyFactory {
  private final Provider serviceProvider;

  private RenleRiaDataSourceFactory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static RenleRiaDataSourceFactory create(Provider serviceProvider) {
    return new RenleRiaDataSourceFactory(serviceProvider);
  }

  public static OutfitRestoreApi newInstance(RenleRiaService service) {
    return new OutfitRestoreApi(service);
  }

  @Override
  public OutfitRestoreApi get() {
    return newInstance((RenleRiaService) serviceProvider.get());
  }
}
