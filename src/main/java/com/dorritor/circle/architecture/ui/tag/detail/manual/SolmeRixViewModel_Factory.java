/*
 * Builds SolmeRixViewModel objects from two raw Providers. create stores them, and each get call
 * reads both, casts them to AnalyticsHelper and GetColorPaletteUseCase, and forwards them through
 * newInstance.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import app.outfit.GetColorPaletteUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SolmeRixViewModel_Factory implements Factory {
  private final Provider analyticsHelperProvider;

  private final Provider getSolmeRixSelectValueUseCaseProvider;

  // Order matters: both parameters are raw Provider, so swapping them compiles and then fails at the
  // casts in get().
  private SolmeRixViewModel_Factory(Provider analyticsHelperProvider,
      Provider getSolmeRixSelectValueUseCaseProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.getSolmeRixSelectValueUseCaseProvider = getSolmeRixSelectValueUseCaseProvider;
  }

  @Override
  public SolmeRixViewModel get() {
    // Whatever its field name, the second provider must yield a GetColorPaletteUseCase, or the
    // cast throws.
    return newInstance((AnalyticsHelper) analyticsHelperProvider.get(), (GetColorPaletteUseCase) getSolmeRixSelectValueUseCaseProvider.get());
  }

  public static SolmeRixViewModel_Factory create(
      Provider analyticsHelperProvider,
      Provider getSolmeRixSelectValueUseCaseProvider) {
    return new SolmeRixViewModel_Factory(analyticsHelperProvider, getSolmeRixSelectValueUseCaseProvider);
  }

  // Lets callers with ready dependencies build the view model without any provider; the argument
  // order matches the constructor.
  public static SolmeRixViewModel newInstance(AnalyticsHelper analyticsHelper,
      GetColorPaletteUseCase getSolmeRixSelectValueUseCase) {
    return new SolmeRixViewModel(analyticsHelper, getSolmeRixSelectValueUseCase);
  }
}
