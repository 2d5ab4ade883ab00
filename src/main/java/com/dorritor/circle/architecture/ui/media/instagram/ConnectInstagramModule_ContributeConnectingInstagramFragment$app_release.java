/*
 * Registers the Dagger subcomponent that injects ConnectingInstagramFragment. Its factory goes
 * into the class-keyed map of AndroidInjector factories, and injection looks it up under
 * ConnectingInstagramFragment.class.
 */
package com.dorritor.circle.architecture.ui.media.instagram;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.user.connect.instagram.ConnectingInstagramFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ConnectInstagramModule_ContributeConnectingInstagramFragment$app_release.ConnectingInstagramFragmentSubcomponent.class)
public abstract class ConnectInstagramModule_ContributeConnectingInstagramFragment$app_release {
  private ConnectInstagramModule_ContributeConnectingInstagramFragment$app_release() {}

  /**
   * NewInstagramOutfitModule binds the same ClassKey. Dagger forbids duplicate map keys, so the
   * two modules can only be used in separate components.
   */
  @Binds
  @IntoMap
  @ClassKey(ConnectingInstagramFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConnectingInstagramFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings are shared only within one ConnectingInstagramFragment injection.
   */
  @FragmentScoped
  @Subcomponent
  public interface ConnectingInstagramFragmentSubcomponent extends AndroidInjector<ConnectingInstagramFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConnectingInstagramFragment> {}
  }
}
