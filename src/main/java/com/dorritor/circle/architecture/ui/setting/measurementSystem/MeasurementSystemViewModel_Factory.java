/*
 * Creates MeasurementSystemViewModel instances from a single PatchMeasurementSystemUseCase
 * provider. get() resolves the use case and passes it to newInstance, which calls the constructor,
 * so every get() returns a new view model; create only wraps the provider.
 */
package com.dorritor.circle.architecture.ui.setting.measurementSystem;

import com.dorritor.circle.architecture.domain.usecases.setting.measurementsystem.PatchMeasurementSystemUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasurementSystemViewModel_Factory implements Factory<MeasurementSystemViewModel> {
  private final Provider<PatchMeasurementSystemUseCase> patchMeasurementSystemUserCaseProvider;

  public MeasurementSystemViewModel_Factory(
      Provider<PatchMeasurementSystemUseCase> patchMeasurementSystemUserCaseProvider) {
    this.patchMeasurementSystemUserCaseProvider = patchMeasurementSystemUserCaseProvider;
  }

  @Override
  public MeasurementSystemViewModel get() {
    return newInstance(patchMeasurementSystemUserCaseProvider.get());
  }

  public static MeasurementSystemViewModel_Factory create(
      Provider<PatchMeasurementSystemUseCase> patchMeasurementSystemUserCaseProvider) {
    return new MeasurementSystemViewModel_Factory(patchMeasurementSystemUserCaseProvider);
  }

  /**
   * Needs no Provider: it passes the given use case straight to the constructor and does no null
   * check of its own.
   */
  public static MeasurementSystemViewModel newInstance(
      PatchMeasurementSystemUseCase patchMeasurementSystemUserCase) {
    return new MeasurementSystemViewModel(patchMeasurementSystemUserCase);
  }
}
