/*
 * Fills the dependency fields of a BlockUserFragment after it has been created. injectMembers
 * takes one value from each of three stored providers. The two base-fragment fields are written
 * through NewBaseFragment_MembersInjector, and then the fragment's own vmp field is set with
 * injectVmp.
 */
package com.dorritor.circle.architecture.ui.setting.blockuser;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BlockUserFragment_MembersInjector implements MembersInjector<BlockUserFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> vmpProvider;

  /**
   * Keeps the providers as given; nothing is fetched until injectMembers runs.
   */
  public BlockUserFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vmpProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.vmpProvider = vmpProvider;
  }

  public static MembersInjector<BlockUserFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> vmpProvider) {
    return new BlockUserFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vmpProvider);
  }

  /**
   * The providers are queried on each call, so repeated injections receive fresh lookups; the
   * inherited fields are set first and vmp last.
   */
  @Override
  public void injectMembers(BlockUserFragment instance) {
    NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectVmp(instance, vmpProvider.get());
  }

  /**
   * Direct field write with no null check; it is static, so it can be used without an injector
   * instance, and it needs vmp to be visible in this package.
   */
  public static void injectVmp(BlockUserFragment instance, ViewModelProvider.Factory vmp) {
    instance.vmp = vmp;
  }
}
