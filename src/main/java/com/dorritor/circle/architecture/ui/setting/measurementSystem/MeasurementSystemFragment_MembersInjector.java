/*
 * Fills the injectable fields of a MeasurementSystemFragment from three providers held since
 * construction. injectMembers asks each provider for a value once per call. It first passes the
 * Android injector and the analytics helper to the shared NewBaseFragment_MembersInjector setters,
 * then sets the fragment's own vmp field, so the base-class fields are filled before the subclass
 * field.
 */
package com.dorritor.circle.architecture.ui.setting.measurementSystem;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MeasurementSystemFragment_MembersInjector implements MembersInjector<MeasurementSystemFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> vmpProvider;

  public MeasurementSystemFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vmpProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vmpProvider = vmpProvider;
  }

  public static MembersInjector<MeasurementSystemFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vmpProvider) {
    return new MeasurementSystemFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vmpProvider);
  }

  @Override
  public void injectMembers(MeasurementSystemFragment instance) {
    // This class caches nothing: each get() returns whatever the provider's binding gives, which
    // may be a new or a scoped instance.
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectVmp(instance, vmpProvider.get());
  }

  /**
   * Being public and static, it can set vmp without an injector instance; the factory is stored
   * exactly as passed, with no null check.
   */
  public static void injectVmp(MeasurementSystemFragment instance, ViewModelProvider.Factory vmp) {
    instance.vmp = vmp;
  }
}
