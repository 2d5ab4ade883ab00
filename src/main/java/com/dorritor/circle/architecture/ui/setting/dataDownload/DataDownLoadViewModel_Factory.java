/*
 * Creates a DataDownLoadViewModel from one DataDownLoadUseCase. get resolves the use case from its
 * provider on every call and hands it to newInstance, so each call builds a new view model, while
 * create only stores the provider.
 */
package com.dorritor.circle.architecture.ui.setting.dataDownload;

import com.dorritor.circle.architecture.domain.usecases.dataDownload.DataDownLoadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataDownLoadViewModel_Factory implements Factory<DataDownLoadViewModel> {
  private final Provider<DataDownLoadUseCase> dataDownLoadUseCaseProvider;

  public DataDownLoadViewModel_Factory(Provider<DataDownLoadUseCase> dataDownLoadUseCaseProvider) {
    this.dataDownLoadUseCaseProvider = dataDownLoadUseCaseProvider;
  }

  @Override
  public DataDownLoadViewModel get() {
    return newInstance(dataDownLoadUseCaseProvider.get());
  }

  public static DataDownLoadViewModel_Factory create(
      Provider<DataDownLoadUseCase> dataDownLoadUseCaseProvider) {
    return new DataDownLoadViewModel_Factory(dataDownLoadUseCaseProvider);
  }

  /**
   * Lets a caller that already holds a use case build the view model without a provider.
   */
  public static DataDownLoadViewModel newInstance(DataDownLoadUseCase dataDownLoadUseCase) {
    return new DataDownLoadViewModel(dataDownLoadUseCase);
  }
}
