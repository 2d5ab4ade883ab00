package app.closet.api;

import com.dorritor.circle.architecture.data.api.RenleRiaService;

import inject.DependencyFactory;
import javax.inject.Provider;

/**
 * Builds a new RenleRiaApi on each get(), with no instance reuse.
 */
public final class RenleRiaApiFactory implements DependencyFactory {
  private final Provider serviceProvider;

  private RenleRiaApiFactory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static RenleRiaApiFactory create(Provider serviceProvider) {
    return new RenleRiaApiFactory(serviceProvider);
  }

  public static RenleRiaApi newInstance(RenleRiaService service) {
    return new RenleRiaApi(service);
  }

  @Override
  public RenleRiaApi get() {
    // A provider bound to a non-RenleRiaService object throws ClassCastException here.
    return newInstance((RenleRiaService) serviceProvider.get());
  }
}
