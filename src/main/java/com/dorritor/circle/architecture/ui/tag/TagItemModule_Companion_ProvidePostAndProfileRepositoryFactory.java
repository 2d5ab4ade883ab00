/*
 * Resolves the RenleRiaService provider on each get and passes the service to the module
 * companion's providePostAndProfileRepository, returning the resulting MyClosetDataSource; a new
 * data source is requested every time.
 */
package com.dorritor.circle.architecture.ui.tag;

import app.closet.api.MyClosetDataSource;

import com.dorritor.circle.architecture.data.api.RenleRiaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies MyClosetDataSource through the module's companion method, passing the RenleRiaService
 * from the provider.
 */
public final class TagItemModule_Companion_ProvidePostAndProfileRepositoryFactory implements Factory<MyClosetDataSource> {
  private final Provider<RenleRiaService> apiProvider;

  /**
   * Private; create is the only way to obtain an instance.
   */
  private TagItemModule_Companion_ProvidePostAndProfileRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MyClosetDataSource get() {
    return providePostAndProfileRepository(apiProvider.get());
  }

  public static TagItemModule_Companion_ProvidePostAndProfileRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new TagItemModule_Companion_ProvidePostAndProfileRepositoryFactory(apiProvider);
  }

  public static MyClosetDataSource providePostAndProfileRepository(RenleRiaService api) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null data source never reaches the caller.
    return Preconditions.checkNotNullFromProvides(TagItemModule.Companion.providePostAndProfileRepository(api));
  }
}
