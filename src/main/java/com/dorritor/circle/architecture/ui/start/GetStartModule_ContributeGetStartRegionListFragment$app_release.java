/*
 * Does the same wiring for GetStartRegionListFragment from the region subpackage. It declares a
 * subcomponent scoped with FragmentScoped and binds that subcomponent's factory into the
 * class-keyed AndroidInjector.Factory map. Each injection of the fragment then gets its own
 * subcomponent.
 */
package com.dorritor.circle.architecture.ui.start;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.start.region.GetStartRegionListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GetStartModule_ContributeGetStartRegionListFragment$app_release.GetStartRegionListFragmentSubcomponent.class)
public abstract class GetStartModule_ContributeGetStartRegionListFragment$app_release {
  /**
   * The private constructor stops anyone creating this abstract module; Dagger reads only its
   * annotations.
   */
  private GetStartModule_ContributeGetStartRegionListFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(GetStartRegionListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GetStartRegionListFragmentSubcomponent.Factory builder);

  /**
   * Bindings marked FragmentScoped inside this subcomponent last as long as one subcomponent
   * instance, which means one injected fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface GetStartRegionListFragmentSubcomponent extends AndroidInjector<GetStartRegionListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetStartRegionListFragment> {}
  }
}
