/*
 * Supplies a DataDownLoadRepository by calling DataDownLoadModule's static provide method with a
 * RenleRiaService from its provider and checking that the result is not null.
 */
package com.dorritor.circle.architecture.ui.setting.dataDownload;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.setting.datadownload.DataDownLoadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataDownLoadModule_ProvideDataDownLoadRepositoryFactory implements Factory<DataDownLoadRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public DataDownLoadModule_ProvideDataDownLoadRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Asks apiProvider for a service on every call and returns what the module method builds,
   * keeping no instance here.
   */
  @Override
  public DataDownLoadRepository get() {
    return provideDataDownLoadRepository(apiProvider.get());
  }

  public static DataDownLoadModule_ProvideDataDownLoadRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new DataDownLoadModule_ProvideDataDownLoadRepositoryFactory(apiProvider);
  }

  /**
   * Calls provideDataDownLoadRepository on DataDownLoadModule itself, not through Companion, and a
   * null result throws a NullPointerException.
   */
  public static DataDownLoadRepository provideDataDownLoadRepository(RenleRiaService api) {
    return Preconditions.checkNotNullFromProvides(DataDownLoadModule.provideDataDownLoadRepository(api));
  }
}
