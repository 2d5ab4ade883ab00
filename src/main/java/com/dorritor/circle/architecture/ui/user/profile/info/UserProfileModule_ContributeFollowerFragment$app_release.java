/*
 * Registers FollowersFragment with the class-keyed AndroidInjector factory map, so each injected
 * FollowersFragment gets its own FollowersFragmentSubcomponent.
 */
package com.dorritor.circle.architecture.ui.user.profile.info;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowersFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserProfileModule_ContributeFollowerFragment$app_release.FollowersFragmentSubcomponent.class)
public abstract class UserProfileModule_ContributeFollowerFragment$app_release {
  private UserProfileModule_ContributeFollowerFragment$app_release() {
  }

  /**
   * The map key is FollowersFragment.class, and another binding for that key in the same map would
   * be rejected at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(FollowersFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FollowersFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface FollowersFragmentSubcomponent extends AndroidInjector<FollowersFragment> {
    /**
     * The fragment passed to create is bound inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FollowersFragment> {
    }
  }
}
