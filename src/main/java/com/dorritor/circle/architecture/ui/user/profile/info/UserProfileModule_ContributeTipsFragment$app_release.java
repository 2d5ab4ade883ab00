/*
 * Puts TipsFragment's subcomponent Factory into the class-keyed map read by
 * DispatchingAndroidInjector, so each TipsFragment injection gets a TipsFragmentSubcomponent.
 */
package com.dorritor.circle.architecture.ui.user.profile.info;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.TipsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserProfileModule_ContributeTipsFragment$app_release.TipsFragmentSubcomponent.class)
public abstract class UserProfileModule_ContributeTipsFragment$app_release {
  private UserProfileModule_ContributeTipsFragment$app_release() {
  }

  /**
   * Binding is by exact class, so TipsFragment and FavoritesTipsFragment are separate keys, each
   * with its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(TipsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TipsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface TipsFragmentSubcomponent extends AndroidInjector<TipsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TipsFragment> {
    }
  }
}
