/*
 * Registers PinnedFragment, keyed by its class, in the AndroidInjector factory map, so
 * DispatchingAndroidInjector builds a PinnedFragmentSubcomponent to inject it.
 */
package com.dorritor.circle.architecture.ui.user.profile.info;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.user.profile.info.saves.PinnedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserProfileModule_ContributeSavesFragment$app_release.PinnedFragmentSubcomponent.class)
public abstract class UserProfileModule_ContributeSavesFragment$app_release {
  private UserProfileModule_ContributeSavesFragment$app_release() {
  }

  /**
   * The Factory becomes the map value for PinnedFragment.class, and a second entry with that key
   * fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PinnedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PinnedFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface PinnedFragmentSubcomponent extends AndroidInjector<PinnedFragment> {
    /**
     * create receives the PinnedFragment to be injected and binds it inside the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PinnedFragment> {
    }
  }
}
