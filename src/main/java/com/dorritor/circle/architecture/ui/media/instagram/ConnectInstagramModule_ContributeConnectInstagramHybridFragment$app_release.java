/*
 * Registers the Dagger subcomponent that injects ConnectInstagramHybridFragment, binding its
 * factory into the class-keyed map of AndroidInjector factories. When that fragment requests
 * injection, dagger.android finds the factory under ConnectInstagramHybridFragment.class and
 * builds this subcomponent.
 */
package com.dorritor.circle.architecture.ui.media.instagram;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.user.connect.instagram.ConnectInstagramHybridFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ConnectInstagramModule_ContributeConnectInstagramHybridFragment$app_release.ConnectInstagramHybridFragmentSubcomponent.class)
public abstract class ConnectInstagramModule_ContributeConnectInstagramHybridFragment$app_release {
  private ConnectInstagramModule_ContributeConnectInstagramHybridFragment$app_release() {}

  /**
   * NewInstagramOutfitModule binds the same ClassKey. Dagger rejects duplicate map keys, so these
   * two modules cannot be installed in the same component.
   */
  @Binds
  @IntoMap
  @ClassKey(ConnectInstagramHybridFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConnectInstagramHybridFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings are shared only within one ConnectInstagramHybridFragment injection.
   */
  @FragmentScoped
  @Subcomponent
  public interface ConnectInstagramHybridFragmentSubcomponent extends AndroidInjector<ConnectInstagramHybridFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConnectInstagramHybridFragment> {}
  }
}
