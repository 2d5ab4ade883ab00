/*
 * Contributes the subcomponent factory of ClosetSolmeRixImageFromLocalFragment to the class-keyed
 * map that DispatchingAndroidInjector reads when it injects a fragment.
 */
package com.dorritor.circle.architecture.ui.user.profile.info;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.tag.detail.manual.closet.ClosetSolmeRixImageFromLocalFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares a subcomponent so ClosetSolmeRixImageFromLocalFragment can be injected from this
 * profile graph.
 */
@dagger.Module(subcomponents = UserProfileModule_ContributeClosetSolmeRixImageFromLocalFragment$app_release.ClosetSolmeRixImageFromLocalFragmentSubcomponent.class)
public abstract class UserProfileModule_ContributeClosetSolmeRixImageFromLocalFragment$app_release {
  /**
   * The module holds only abstract declarations, so the private constructor blocks any instance.
   */
  private UserProfileModule_ContributeClosetSolmeRixImageFromLocalFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(ClosetSolmeRixImageFromLocalFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ClosetSolmeRixImageFromLocalFragmentSubcomponent.Factory builder);

  /**
   * Fragment-scoped bindings live as long as this subcomponent, one per injected
   * ClosetSolmeRixImageFromLocalFragment.
   */
  @Subcomponent
  @FragmentScoped
  public interface ClosetSolmeRixImageFromLocalFragmentSubcomponent extends AndroidInjector<ClosetSolmeRixImageFromLocalFragment> {
    /**
     * Its create call receives the fragment, which is then available as a binding inside the new
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClosetSolmeRixImageFromLocalFragment> {
    }
  }
}
