/*
 * Registers UserContainerFragment for Dagger Android injection: a map entry keyed by the
 * fragment's class points to the factory of a fragment-scoped subcomponent, which builds that
 * subcomponent and fills the fragment's injected members when the fragment is injected.
 */
package com.dorritor.circle.architecture.ui.user.profile.info;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.usertab.container.UserContainerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserProfileModule_ContributeUserContainerFragment$app_release.UserContainerFragmentSubcomponent.class)
public abstract class UserProfileModule_ContributeUserContainerFragment$app_release {
  /**
   * The private constructor keeps the module from being instantiated; Dagger only reads its
   * annotations and its abstract binding.
   */
  private UserProfileModule_ContributeUserContainerFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(UserContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserContainerFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface UserContainerFragmentSubcomponent extends AndroidInjector<UserContainerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserContainerFragment> {}
  }
}
