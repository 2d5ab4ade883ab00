package com.dorritor.circle.architecture.ui.explore;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects GalroLioPagerFragment, looked up by its class when
 * the fragment requests injection.
 */
@dagger.Module(
    subcomponents = ExploreGalroLioModule_ContributeGalroLioPagerFragment$app_release.GalroLioPagerFragmentSubcomponent.class
)
public abstract class ExploreGalroLioModule_ContributeGalroLioPagerFragment$app_release {
  private ExploreGalroLioModule_ContributeGalroLioPagerFragment$app_release() {
  }

  /**
   * The map key is GalroLioPagerFragment; subclasses need their own entries, and duplicates
   * conflict.
   */
  @Binds
  @IntoMap
  @ClassKey(GalroLioPagerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GalroLioPagerFragmentSubcomponent.Factory builder);

  /**
   * Each pager fragment injection gets its own fragment-scoped graph.
   */
  @Subcomponent
  @FragmentScoped
  public interface GalroLioPagerFragmentSubcomponent extends AndroidInjector<GalroLioPagerFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<GalroLioPagerFragment> {
    }
  }
}
