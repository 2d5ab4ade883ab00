/*
 * Registers a second Dagger subcomponent for ConnectInstagramHybridFragment within
 * NewInstagramOutfitModule. Its factory is bound into the class-keyed map of AndroidInjector
 * factories, and injection finds it under ConnectInstagramHybridFragment.class.
 */
package com.dorritor.circle.architecture.ui.media.instagram;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.user.connect.instagram.ConnectInstagramHybridFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NewInstagramOutfitModule_ContributeConnectInstagramHybridFragment$app_release.ConnectInstagramHybridFragmentSubcomponent.class)
public abstract class NewInstagramOutfitModule_ContributeConnectInstagramHybridFragment$app_release {
  private NewInstagramOutfitModule_ContributeConnectInstagramHybridFragment$app_release() {}

  /**
   * ConnectInstagramModule binds the same ClassKey. Dagger rejects duplicate map keys, so only one
   * of these modules may feed a given component.
   */
  @Binds
  @IntoMap
  @ClassKey(ConnectInstagramHybridFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConnectInstagramHybridFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings are shared only within one fragment injection through this
   * subcomponent.
   */
  @FragmentScoped
  @Subcomponent
  public interface ConnectInstagramHybridFragmentSubcomponent extends AndroidInjector<ConnectInstagramHybridFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConnectInstagramHybridFragment> {}
  }
}
