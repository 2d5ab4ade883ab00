package com.dorritor.circle.architecture.ui.user.profile.info;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.tag.detail.manual.closet.ClosetSolmeRixFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares a subcomponent so ClosetSolmeRixFragment can be injected from this profile graph.
 */
@dagger.Module(subcomponents = UserProfileModule_ContributeClosetSolmeRixFragment$app_release.ClosetSolmeRixFragmentSubcomponent.class)
public abstract class UserProfileModule_ContributeClosetSolmeRixFragment$app_release {
  private UserProfileModule_ContributeClosetSolmeRixFragment$app_release() {
  }

  /**
   * Registers the factory under ClosetSolmeRixFragment's class; a second binding with the same
   * key in the same map would be a duplicate-key build error.
   */
  @Binds
  @IntoMap
  @ClassKey(ClosetSolmeRixFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ClosetSolmeRixFragmentSubcomponent.Factory builder);

  /**
   * Fragment scope gives each injected ClosetSolmeRixFragment its own set of fragment-scoped
   * objects.
   */
  @Subcomponent
  @FragmentScoped
  public interface ClosetSolmeRixFragmentSubcomponent extends AndroidInjector<ClosetSolmeRixFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClosetSolmeRixFragment> {
    }
  }
}
