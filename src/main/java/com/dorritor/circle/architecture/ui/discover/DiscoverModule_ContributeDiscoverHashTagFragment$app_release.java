/*
 * Registers DiscoverHashTagFragment with dagger.android. Its subcomponent's Factory is added to
 * the multibound map of AndroidInjector.Factory under DiscoverHashTagFragment.class. Injection
 * requests for that fragment class are then resolved to a fresh FragmentScoped subcomponent.
 */
package com.dorritor.circle.architecture.ui.discover;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.discover.hashtag.DiscoverHashTagFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = DiscoverModule_ContributeDiscoverHashTagFragment$app_release.DiscoverHashTagFragmentSubcomponent.class
)
public abstract class DiscoverModule_ContributeDiscoverHashTagFragment$app_release {
  private DiscoverModule_ContributeDiscoverHashTagFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(DiscoverHashTagFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DiscoverHashTagFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings are shared only inside one subcomponent instance, and the factory
   * creates a new one for each injected DiscoverHashTagFragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface DiscoverHashTagFragmentSubcomponent extends AndroidInjector<DiscoverHashTagFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiscoverHashTagFragment> {}
  }
}
