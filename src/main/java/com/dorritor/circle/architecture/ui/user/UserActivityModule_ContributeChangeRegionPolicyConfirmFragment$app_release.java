/*
 * Registers ChangeRegionPolicyConfirmFragment with Dagger's Android injection. The binding puts
 * this fragment's subcomponent factory into a map keyed by the fragment class, so a dispatching
 * injector can find the factory from the fragment's runtime class and build a subcomponent that
 * injects it.
 */
package com.dorritor.circle.architecture.ui.user;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserActivityModule_ContributeChangeRegionPolicyConfirmFragment$app_release.ChangeRegionPolicyConfirmFragmentSubcomponent.class)
public abstract class UserActivityModule_ContributeChangeRegionPolicyConfirmFragment$app_release {
  /**
   * Private constructor, because the class only carries module annotations and is never
   * instantiated.
   */
  private UserActivityModule_ContributeChangeRegionPolicyConfirmFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(ChangeRegionPolicyConfirmFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangeRegionPolicyConfirmFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface ChangeRegionPolicyConfirmFragmentSubcomponent extends AndroidInjector<ChangeRegionPolicyConfirmFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChangeRegionPolicyConfirmFragment> {
    }
  }
}
