/*
 * Supplies DeviceMappingViewModel instances, each built from one MappingDeviceIdUseCase taken from
 * the held provider on every get() call.
 */
package com.dorritor.circle.architecture.ui.splash;

import com.dorritor.circle.architecture.domain.usecases.splash.MappingDeviceIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceMappingViewModel_Factory implements Factory<DeviceMappingViewModel> {
  private final Provider<MappingDeviceIdUseCase> mappingDeviceIdUseCaseProvider;

  public DeviceMappingViewModel_Factory(
      Provider<MappingDeviceIdUseCase> mappingDeviceIdUseCaseProvider) {
    this.mappingDeviceIdUseCaseProvider = mappingDeviceIdUseCaseProvider;
  }

  /**
   * There is no caching here: two get() calls give two view models, though they may share a use
   * case if its binding is scoped.
   */
  @Override
  public DeviceMappingViewModel get() {
    return newInstance(mappingDeviceIdUseCaseProvider.get());
  }

  public static DeviceMappingViewModel_Factory create(
      Provider<MappingDeviceIdUseCase> mappingDeviceIdUseCaseProvider) {
    return new DeviceMappingViewModel_Factory(mappingDeviceIdUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the use case build the view model without a provider.
   */
  public static DeviceMappingViewModel newInstance(
      MappingDeviceIdUseCase mappingDeviceIdUseCase) {
    return new DeviceMappingViewModel(mappingDeviceIdUseCase);
  }
}
