/*
 * Wires ProfileFavoritesHomeFragment into dagger.android by placing its subcomponent Factory in
 * the class-keyed factory map, where DispatchingAndroidInjector looks it up by the fragment's
 * runtime class.
 */
package com.dorritor.circle.architecture.ui.user.profile.info;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.ProfileFavoritesHomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserProfileModule_ContributeFavoritesHomeFragment$app_release.ProfileFavoritesHomeFragmentSubcomponent.class)
public abstract class UserProfileModule_ContributeFavoritesHomeFragment$app_release {
  private UserProfileModule_ContributeFavoritesHomeFragment$app_release() {
  }

  /**
   * The lookup uses the exact class, so a subclass of ProfileFavoritesHomeFragment would not match
   * this key.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileFavoritesHomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileFavoritesHomeFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface ProfileFavoritesHomeFragmentSubcomponent extends AndroidInjector<ProfileFavoritesHomeFragment> {
    /**
     * Each create call starts a new subcomponent around the given fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileFavoritesHomeFragment> {
    }
  }
}
