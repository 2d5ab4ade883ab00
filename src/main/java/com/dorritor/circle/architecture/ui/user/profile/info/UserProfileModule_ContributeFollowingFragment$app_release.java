/*
 * Contributes a FollowingFragmentSubcomponent factory, keyed by FollowingFragment's class, to the
 * map DispatchingAndroidInjector consults when a FollowingFragment requests injection.
 */
package com.dorritor.circle.architecture.ui.user.profile.info;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserProfileModule_ContributeFollowingFragment$app_release.FollowingFragmentSubcomponent.class)
public abstract class UserProfileModule_ContributeFollowingFragment$app_release {
  private UserProfileModule_ContributeFollowingFragment$app_release() {
  }

  /**
   * This is only an alias, and the exact-class key means subclasses of FollowingFragment need
   * entries of their own.
   */
  @Binds
  @IntoMap
  @ClassKey(FollowingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FollowingFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface FollowingFragmentSubcomponent extends AndroidInjector<FollowingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FollowingFragment> {
    }
  }
}
