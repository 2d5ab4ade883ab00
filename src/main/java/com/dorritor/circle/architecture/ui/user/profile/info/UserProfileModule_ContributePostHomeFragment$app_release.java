/*
 * Registers ProfilePostHomeFragment's subcomponent Factory in the class-keyed AndroidInjector
 * factory map. DispatchingAndroidInjector uses that map to build a
 * ProfilePostHomeFragmentSubcomponent for every injection of that fragment.
 */
package com.dorritor.circle.architecture.ui.user.profile.info;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.ProfilePostHomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserProfileModule_ContributePostHomeFragment$app_release.ProfilePostHomeFragmentSubcomponent.class)
public abstract class UserProfileModule_ContributePostHomeFragment$app_release {
  private UserProfileModule_ContributePostHomeFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(ProfilePostHomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfilePostHomeFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface ProfilePostHomeFragmentSubcomponent extends AndroidInjector<ProfilePostHomeFragment> {
    /**
     * create takes the fragment and returns the injector that fills it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilePostHomeFragment> {
    }
  }
}
