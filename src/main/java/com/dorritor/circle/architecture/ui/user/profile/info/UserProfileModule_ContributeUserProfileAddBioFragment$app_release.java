/*
 * Adds UserProfileAddBioFragment to the class-keyed map of injector factories that Dagger Android
 * consults; the bound factory creates a fragment-scoped subcomponent whose injector fills the
 * fragment's injected members.
 */
package com.dorritor.circle.architecture.ui.user.profile.info;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.user.profile.addbio.UserProfileAddBioFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserProfileModule_ContributeUserProfileAddBioFragment$app_release.UserProfileAddBioFragmentSubcomponent.class)
public abstract class UserProfileModule_ContributeUserProfileAddBioFragment$app_release {
  private UserProfileModule_ContributeUserProfileAddBioFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(UserProfileAddBioFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserProfileAddBioFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface UserProfileAddBioFragmentSubcomponent extends AndroidInjector<UserProfileAddBioFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserProfileAddBioFragment> {}
  }
}
