/*
 * Supplies an EditProfileFragment with its injected fields, taken from three providers given at
 * construction. On each call, injectMembers reads every provider once. The dispatching injector
 * and the analytics helper go to NewBaseFragment_MembersInjector's static setters for
 * base-fragment fields. The view model factory goes into the fragment's vpm field through
 * injectVpm.
 */
package com.dorritor.circle.architecture.ui.user.profile.edit;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  
  private final Provider<ViewModelProvider.Factory> vpmProvider;
  
  public EditProfileFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ViewModelProvider.Factory> vpmProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vpmProvider = vpmProvider;
  }
  
  public static MembersInjector<EditProfileFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ViewModelProvider.Factory> vpmProvider) {
    return new EditProfileFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vpmProvider);
  }
  
  /**
   * Values are fetched from their providers right now, so a second call fetches them again and
   * assigns vpm again.
   */
  public void injectMembers(EditProfileFragment instance) {
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, this.androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, this.analyticsHelperProvider.get());
    injectVpm(instance, this.vpmProvider.get());
  }
  
  /**
   * Writes the field directly, so vpm cannot be private in the fragment. Static, so it can be used
   * without an injector instance.
   */
  public static void injectVpm(EditProfileFragment instance, ViewModelProvider.Factory vpm) {
    instance.vpm = vpm;
  }
}
