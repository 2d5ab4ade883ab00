/*
 * Sets the injectable fields of a SignUpGenderFragment from three providers. The constructor and
 * create only store the providers. On each call, injectMembers resolves every provider again. It
 * passes the DispatchingAndroidInjector and AnalyticsHelper to the static setters of
 * NewBaseFragment_MembersInjector, then sets the fragment's own vmp field to a
 * ViewModelProvider.Factory.
 */
package com.dorritor.circle.architecture.ui.user.signup;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SignUpGenderFragment_MembersInjector implements MembersInjector<SignUpGenderFragment> {
  /**
   * Each field holds a provider rather than a value, so nothing is looked up until injectMembers
   * runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> vmpProvider;

  public SignUpGenderFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vmpProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vmpProvider = vmpProvider;
  }

  public static MembersInjector<SignUpGenderFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vmpProvider) {
    return new SignUpGenderFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vmpProvider);
  }

  @Override
  public void injectMembers(SignUpGenderFragment instance) {
    // Fields inherited from the base fragment are set through that fragment's own injector helpers
    // before vmp, so changes to how the base fields are set need no edit here.
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectVmp(instance, vmpProvider.get());
  }

  /**
   * This is static so a caller holding a fragment and a factory can set vmp without building this
   * injector. It assigns the field directly, so vmp must stay visible to this package.
   */
  public static void injectVmp(SignUpGenderFragment instance, ViewModelProvider.Factory vmp) {
    instance.vmp = vmp;
  }
}
