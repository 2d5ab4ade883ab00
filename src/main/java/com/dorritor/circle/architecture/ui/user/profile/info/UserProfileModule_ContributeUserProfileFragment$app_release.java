/*
 * Wires UserProfileFragment, which lives in this same package, into Dagger Android: its class key
 * maps to the factory of a subcomponent scoped to one fragment.
 */
package com.dorritor.circle.architecture.ui.user.profile.info;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserProfileModule_ContributeUserProfileFragment$app_release.UserProfileFragmentSubcomponent.class)
public abstract class UserProfileModule_ContributeUserProfileFragment$app_release {
  private UserProfileModule_ContributeUserProfileFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(UserProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserProfileFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface UserProfileFragmentSubcomponent extends AndroidInjector<UserProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserProfileFragment> {}
  }
}
