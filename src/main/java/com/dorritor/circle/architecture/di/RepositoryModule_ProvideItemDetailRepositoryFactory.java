/*
 * Creates an ItemDetailRepository from a RenleRiaService through an instance method of
 * RepositoryModule. The factory therefore holds the module object alongside the API provider, and
 * get combines the two.
 */
package com.dorritor.circle.architecture.di;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.explore.item.ItemDetailRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideItemDetailRepositoryFactory implements Factory<ItemDetailRepository> {
  /**
   * A module instance is kept because provideItemDetailRepository is not static, unlike the
   * AppModule and FirebaseModule calls elsewhere.
   */
  private final RepositoryModule module;

  /**
   * Each get call pulls the service anew from this provider.
   */
  private final Provider<RenleRiaService> apiProvider;

  public RepositoryModule_ProvideItemDetailRepositoryFactory(RepositoryModule module,
      Provider<RenleRiaService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ItemDetailRepository get() {
    // The same module object serves every call, so any state it holds is shared across
    // repositories it creates.
    return provideItemDetailRepository(module, apiProvider.get());
  }

  public static RepositoryModule_ProvideItemDetailRepositoryFactory create(RepositoryModule module,
      Provider<RenleRiaService> apiProvider) {
    return new RepositoryModule_ProvideItemDetailRepositoryFactory(module, apiProvider);
  }

  public static ItemDetailRepository provideItemDetailRepository(RepositoryModule instance,
      RenleRiaService api) {
    // A null repository from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideItemDetailRepository(api));
  }
}
