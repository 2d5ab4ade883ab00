/*
 * Fills the injectable fields of a DeleteAccountReasonFragment from three providers that are held
 * since construction. The static create method only wraps the providers. On each call,
 * injectMembers pulls one value from every provider, passes the first two to the base fragment's
 * injector methods and stores the view-model factory through injectVmp. Nothing is cached here, so
 * each fragment gets whatever its providers hand out at that moment.
 */
package com.dorritor.circle.architecture.ui.setting.delete;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DeleteAccountReasonFragment_MembersInjector implements MembersInjector<DeleteAccountReasonFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> vmpProvider;

  public DeleteAccountReasonFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vmpProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vmpProvider = vmpProvider;
  }

  public static MembersInjector<DeleteAccountReasonFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vmpProvider) {
    return new DeleteAccountReasonFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vmpProvider);
  }

  @Override
  public void injectMembers(DeleteAccountReasonFragment instance) {
    // Base-class fields are set first, through the base fragment's own static injectors, and only
    // then the field this fragment declares.
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectVmp(instance, vmpProvider.get());
  }

  public static void injectVmp(DeleteAccountReasonFragment instance,
      ViewModelProvider.Factory vmp) {
    // This is a plain field write, so whatever factory is passed, null included, is stored
    // unchanged.
    instance.vmp = vmp;
  }
}
