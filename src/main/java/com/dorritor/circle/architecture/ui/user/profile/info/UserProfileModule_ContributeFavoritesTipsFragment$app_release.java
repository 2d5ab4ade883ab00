/*
 * Lets FavoritesTipsFragment be injected through DispatchingAndroidInjector by binding its
 * subcomponent Factory into the map keyed by fragment class.
 */
package com.dorritor.circle.architecture.ui.user.profile.info;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.FavoritesTipsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserProfileModule_ContributeFavoritesTipsFragment$app_release.FavoritesTipsFragmentSubcomponent.class)
public abstract class UserProfileModule_ContributeFavoritesTipsFragment$app_release {
  private UserProfileModule_ContributeFavoritesTipsFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(FavoritesTipsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FavoritesTipsFragmentSubcomponent.Factory builder);

  /**
   * Fragment-scoped objects inside are shared only within one injected FavoritesTipsFragment.
   */
  @Subcomponent
  @FragmentScoped
  public interface FavoritesTipsFragmentSubcomponent extends AndroidInjector<FavoritesTipsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavoritesTipsFragment> {
    }
  }
}
