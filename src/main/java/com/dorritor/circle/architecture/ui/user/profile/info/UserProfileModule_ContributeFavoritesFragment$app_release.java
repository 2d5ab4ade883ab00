/*
 * Contributes the injector factory for FavoritesOutfitsFragment, keyed by that class, so
 * DispatchingAndroidInjector can make a FavoritesOutfitsFragmentSubcomponent when such a fragment
 * is injected.
 */
package com.dorritor.circle.architecture.ui.user.profile.info;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.FavoritesOutfitsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserProfileModule_ContributeFavoritesFragment$app_release.FavoritesOutfitsFragmentSubcomponent.class)
public abstract class UserProfileModule_ContributeFavoritesFragment$app_release {
  private UserProfileModule_ContributeFavoritesFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(FavoritesOutfitsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FavoritesOutfitsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface FavoritesOutfitsFragmentSubcomponent extends AndroidInjector<FavoritesOutfitsFragment> {
    /**
     * create takes the FavoritesOutfitsFragment instance that is to be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavoritesOutfitsFragment> {
    }
  }
}
