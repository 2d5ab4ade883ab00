/*
 * Fills the dependency fields of a UserProfileAddBioFragment from three providers held since
 * construction. injectMembers pulls one value from each provider. The first two values go to
 * NewBaseFragment_MembersInjector's static helpers, which set fields declared higher up the
 * fragment's hierarchy. The fragment's own vpm field is then set through injectVpm.
 */
package com.dorritor.circle.architecture.ui.user.profile.addbio;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UserProfileAddBioFragment_MembersInjector implements MembersInjector<UserProfileAddBioFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  
  private final Provider<ViewModelProvider.Factory> vpmProvider;
  
  public UserProfileAddBioFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ViewModelProvider.Factory> vpmProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vpmProvider = vpmProvider;
  }
  
  public static MembersInjector<UserProfileAddBioFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ViewModelProvider.Factory> vpmProvider) {
    return new UserProfileAddBioFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vpmProvider);
  }
  
  /**
   * Each provider is asked for its value at the moment of injection, not when this injector was
   * built, so calling this twice asks all three providers again.
   */
  public void injectMembers(UserProfileAddBioFragment instance) {
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, this.androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, this.analyticsHelperProvider.get());
    injectVpm(instance, this.vpmProvider.get());
  }
  
  /**
   * Static, so a caller that already holds a factory can set the field without building an
   * injector or any providers.
   */
  public static void injectVpm(UserProfileAddBioFragment instance, ViewModelProvider.Factory vpm) {
    instance.vpm = vpm;
  }
}
