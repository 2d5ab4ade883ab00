/*
 * Resolves the RenleRiaService provider on each get and returns the MyClosetDataSource built from
 * it. create wraps a provider, and the static method serves callers that already hold the service.
 */
package com.dorritor.circle.architecture.ui.tag;

import app.closet.api.MyClosetDataSource;

import com.dorritor.circle.architecture.data.api.RenleRiaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies MyClosetDataSource through the module's static method rather than its companion, using
 * the given RenleRiaService.
 */
public final class TagItemModule_ProvidePostAndProfileRepositoryFactory implements Factory<MyClosetDataSource> {
  private final Provider<RenleRiaService> apiProvider;

  /**
   * Private, so instances are obtained only through create.
   */
  private TagItemModule_ProvidePostAndProfileRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MyClosetDataSource get() {
    return providePostAndProfileRepository(apiProvider.get());
  }

  public static TagItemModule_ProvidePostAndProfileRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new TagItemModule_ProvidePostAndProfileRepositoryFactory(apiProvider);
  }

  public static MyClosetDataSource providePostAndProfileRepository(RenleRiaService api) {
    // A null return from the module method raises a NullPointerException here instead of being
    // passed on to the caller.
    return Preconditions.checkNotNullFromProvides(TagItemModule.providePostAndProfileRepository(api));
  }
}
