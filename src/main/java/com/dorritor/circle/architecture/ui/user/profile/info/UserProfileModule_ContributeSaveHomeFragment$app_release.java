/*
 * Contributes SaveHomeFragment to the class-keyed map of AndroidInjector factories, so
 * DispatchingAndroidInjector can inject it through a fresh SaveHomeFragmentSubcomponent.
 */
package com.dorritor.circle.architecture.ui.user.profile.info;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.user.profile.info.saves.SaveHomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserProfileModule_ContributeSaveHomeFragment$app_release.SaveHomeFragmentSubcomponent.class)
public abstract class UserProfileModule_ContributeSaveHomeFragment$app_release {
  private UserProfileModule_ContributeSaveHomeFragment$app_release() {
  }

  /**
   * The key is the exact SaveHomeFragment class, and binding it again into the same map is a build
   * error.
   */
  @Binds
  @IntoMap
  @ClassKey(SaveHomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SaveHomeFragmentSubcomponent.Factory builder);

  /**
   * Fragment-scoped bindings are created once for each injected SaveHomeFragment.
   */
  @Subcomponent
  @FragmentScoped
  public interface SaveHomeFragmentSubcomponent extends AndroidInjector<SaveHomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SaveHomeFragment> {
    }
  }
}
