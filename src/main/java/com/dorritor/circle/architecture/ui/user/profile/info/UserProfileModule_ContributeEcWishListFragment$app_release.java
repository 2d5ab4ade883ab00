/*
 * Adds EcWishListFragment to the class-keyed map of AndroidInjector factories, letting a
 * DispatchingAndroidInjector create an EcWishListFragmentSubcomponent for each EcWishListFragment
 * it injects.
 */
package com.dorritor.circle.architecture.ui.user.profile.info;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.user.profile.info.saves.EcWishListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserProfileModule_ContributeEcWishListFragment$app_release.EcWishListFragmentSubcomponent.class)
public abstract class UserProfileModule_ContributeEcWishListFragment$app_release {
  /**
   * No instance is ever needed, because the module only declares bindings.
   */
  private UserProfileModule_ContributeEcWishListFragment$app_release() {
  }

  /**
   * The map value is the Factory itself; if another module also keys EcWishListFragment into this
   * map, the build stops with a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(EcWishListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EcWishListFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface EcWishListFragmentSubcomponent extends AndroidInjector<EcWishListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EcWishListFragment> {
    }
  }
}
