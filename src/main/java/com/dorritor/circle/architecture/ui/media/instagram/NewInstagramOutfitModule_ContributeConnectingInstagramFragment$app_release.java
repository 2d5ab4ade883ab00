/*
 * Registers a Dagger subcomponent for ConnectingInstagramFragment within NewInstagramOutfitModule.
 * Its factory is bound into the class-keyed map of AndroidInjector factories, and injection looks
 * it up under ConnectingInstagramFragment.class.
 */
package com.dorritor.circle.architecture.ui.media.instagram;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.user.connect.instagram.ConnectingInstagramFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NewInstagramOutfitModule_ContributeConnectingInstagramFragment$app_release.ConnectingInstagramFragmentSubcomponent.class)
public abstract class NewInstagramOutfitModule_ContributeConnectingInstagramFragment$app_release {
  private NewInstagramOutfitModule_ContributeConnectingInstagramFragment$app_release() {}

  /**
   * ConnectInstagramModule binds the same ClassKey. Dagger rejects duplicate map keys, so the two
   * modules must be installed in different components.
   */
  @Binds
  @IntoMap
  @ClassKey(ConnectingInstagramFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConnectingInstagramFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings are shared only within one injection through this subcomponent.
   */
  @FragmentScoped
  @Subcomponent
  public interface ConnectingInstagramFragmentSubcomponent extends AndroidInjector<ConnectingInstagramFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConnectingInstagramFragment> {}
  }
}
