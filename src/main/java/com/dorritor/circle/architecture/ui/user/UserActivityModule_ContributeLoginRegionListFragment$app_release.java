/*
 * Enables Dagger's Android injection for LoginRegionListFragment. The module contributes the
 * subcomponent factory under the fragment's class key, so an injector that receives this fragment
 * builds a fragment-scoped subcomponent and injects it.
 */
package com.dorritor.circle.architecture.ui.user;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserActivityModule_ContributeLoginRegionListFragment$app_release.LoginRegionListFragmentSubcomponent.class)
public abstract class UserActivityModule_ContributeLoginRegionListFragment$app_release {
  private UserActivityModule_ContributeLoginRegionListFragment$app_release() {
  }

  /**
   * The map key and the AndroidInjector type argument below both name LoginRegionListFragment;
   * changing one without the other would separate the lookup key from the injected type.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginRegionListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginRegionListFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface LoginRegionListFragmentSubcomponent extends AndroidInjector<LoginRegionListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LoginRegionListFragment> {
    }
  }
}
