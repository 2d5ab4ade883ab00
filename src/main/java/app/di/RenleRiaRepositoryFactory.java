/*
 * Dagger factory that turns RenleRiaService into the ItemDetailApi binding using a
 * RenleRiaRepositoryModule instance. Unlike the AppModule factories, the module is passed in at
 * create() and held for the factory's life; get() resolves the service and calls the module's
 * instance method through the static helper, which rejects null.
 */
package app.di;

import app.itemdetail.ItemDetailApi;
import com.dorritor.circle.architecture.data.api.RenleRiaService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RenleRiaRepositoryFactory implements Factory<ItemDetailApi> {
  /**
   * Fixed at construction; every get() uses this same module instance.
   */
  private final RenleRiaRepositoryModule module;

  private final Provider<RenleRiaService> renleRiaServiceProvider;

  private RenleRiaRepositoryFactory(RenleRiaRepositoryModule module,
      Provider<RenleRiaService> renleRiaServiceProvider) {
    this.module = module;
    this.renleRiaServiceProvider = renleRiaServiceProvider;
  }

  public static RenleRiaRepositoryFactory create(RenleRiaRepositoryModule module,
      Provider<RenleRiaService> renleRiaServiceProvider) {
    return new RenleRiaRepositoryFactory(module, renleRiaServiceProvider);
  }

  public static ItemDetailApi provideRenleRiaRepository(RenleRiaRepositoryModule instance,
      RenleRiaService renleRiaService) {
    return Preconditions.checkNotNullFromProvides(instance.provideRenleRiaRepository(renleRiaService));
  }

  @Override
  public ItemDetailApi get() {
    return provideRenleRiaRepository(module, renleRiaServiceProvider.get());
  }
}
