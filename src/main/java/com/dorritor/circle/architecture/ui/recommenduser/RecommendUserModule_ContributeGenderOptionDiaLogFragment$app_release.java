/*
 * Registers GenderOptionDiaLogFragment for dagger.android injection by binding its subcomponent
 * factory into the class-keyed map that the dispatching injector reads.
 */
package com.dorritor.circle.architecture.ui.recommenduser;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = RecommendUserModule_ContributeGenderOptionDiaLogFragment$app_release.GenderOptionDiaLogFragmentSubcomponent.class
)
public abstract class RecommendUserModule_ContributeGenderOptionDiaLogFragment$app_release {
  private RecommendUserModule_ContributeGenderOptionDiaLogFragment$app_release() {
  }

  /**
   * The lookup uses GenderOptionDiaLogFragment.class as its key, so no other binding in the same
   * map may use that key.
   */
  @Binds
  @IntoMap
  @ClassKey(GenderOptionDiaLogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GenderOptionDiaLogFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent carries FragmentScoped, so bindings with that scope are shared within one
   * subcomponent instance created for this dialog fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface GenderOptionDiaLogFragmentSubcomponent extends AndroidInjector<GenderOptionDiaLogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GenderOptionDiaLogFragment> {
    }
  }
}
