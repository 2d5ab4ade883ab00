/*
 * Supplies a DataDownLoadRepository by passing a RenleRiaService from its provider to the method
 * on DataDownLoadModule's companion object and rejecting a null result.
 */
package com.dorritor.circle.architecture.ui.setting.dataDownload;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.setting.datadownload.DataDownLoadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataDownLoadModule_Companion_ProvideDataDownLoadRepositoryFactory implements Factory<DataDownLoadRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public DataDownLoadModule_Companion_ProvideDataDownLoadRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DataDownLoadRepository get() {
    // A new RenleRiaService is fetched from the provider on each get(), so scoping depends on
    // that provider.
    return provideDataDownLoadRepository(apiProvider.get());
  }

  /**
   * Only stores the provider, so no service is resolved until get() is called.
   */
  public static DataDownLoadModule_Companion_ProvideDataDownLoadRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new DataDownLoadModule_Companion_ProvideDataDownLoadRepositoryFactory(apiProvider);
  }

  /**
   * If the companion method returns null, checkNotNullFromProvides throws a NullPointerException
   * instead of passing null on.
   */
  public static DataDownLoadRepository provideDataDownLoadRepository(RenleRiaService api) {
    return Preconditions.checkNotNullFromProvides(DataDownLoadModule.Companion.provideDataDownLoadRepository(api));
  }
}
