/*
 * Fills the injectable fields of a BaseProfileHomeFragment. It first sets the two fields inherited
 * from NewBaseFragment, the Android injector and the analytics helper, through that class's own
 * static injectors, and then sets the fragment's own ViewModelProvider.Factory field, vpm. Each
 * injectMembers call pulls exactly one value from each provider.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseProfileHomeFragment_MembersInjector implements MembersInjector<BaseProfileHomeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> vpmProvider;

  public BaseProfileHomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vpmProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vpmProvider = vpmProvider;
  }

  public static MembersInjector<BaseProfileHomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vpmProvider) {
    return new BaseProfileHomeFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vpmProvider);
  }

  @Override
  public void injectMembers(BaseProfileHomeFragment instance) {
    // Inherited fields are set before the subclass field, and if a provider throws here, vpm is
    // left untouched.
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectVpm(instance, vpmProvider.get());
  }

  /**
   * injectVpm is static so other injectors can set vpm on its own. It writes the field directly,
   * which requires vpm to stay non-private and visible from this package.
   */
  public static void injectVpm(BaseProfileHomeFragment instance, ViewModelProvider.Factory vpm) {
    instance.vpm = vpm;
  }
}
