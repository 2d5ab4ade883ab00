/*
 * Injects a DeleteAccountCompleteFragment from three providers supplied at construction.
 * injectMembers reads each provider once per call, in a fixed order. The Android injector and the
 * analytics helper go to the base fragment's static injectors, and the ViewModelProvider.Factory
 * goes to this class's injectVmp. create is a static shortcut for the constructor.
 */
package com.dorritor.circle.architecture.ui.setting.delete.complete;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DeleteAccountCompleteFragment_MembersInjector implements MembersInjector<DeleteAccountCompleteFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> vmpProvider;

  public DeleteAccountCompleteFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vmpProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vmpProvider = vmpProvider;
  }

  public static MembersInjector<DeleteAccountCompleteFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vmpProvider) {
    return new DeleteAccountCompleteFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vmpProvider);
  }

  @Override
  public void injectMembers(DeleteAccountCompleteFragment instance) {
    // The inherited members are filled first, so the base-class fields are in place before the
    // fragment's own factory field is assigned.
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectVmp(instance, vmpProvider.get());
  }

  public static void injectVmp(DeleteAccountCompleteFragment instance,
      ViewModelProvider.Factory vmp) {
    // The static form lets other code set the factory on an existing fragment directly. It is a
    // direct field assignment with no check.
    instance.vmp = vmp;
  }
}
