/*
 * Registers RegionOptionDiaLogFragment for dagger.android injection by placing its subcomponent
 * factory in the class-keyed injector map.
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
    subcomponents = RecommendUserModule_ContributeRegionOptionDiaLogFragment$app_release.RegionOptionDiaLogFragmentSubcomponent.class
)
public abstract class RecommendUserModule_ContributeRegionOptionDiaLogFragment$app_release {
  private RecommendUserModule_ContributeRegionOptionDiaLogFragment$app_release() {
  }

  /**
   * Binds the subcomponent factory under RegionOptionDiaLogFragment.class. Without this entry, the
   * dispatching injector would find no factory for that dialog.
   */
  @Binds
  @IntoMap
  @ClassKey(RegionOptionDiaLogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegionOptionDiaLogFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped objects are shared only inside one subcomponent built for this dialog fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface RegionOptionDiaLogFragmentSubcomponent extends AndroidInjector<RegionOptionDiaLogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegionOptionDiaLogFragment> {
    }
  }
}
