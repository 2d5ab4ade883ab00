package com.dorritor.circle.architecture.ui.explore;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects ExploreGalroLioFragment through the class-keyed
 * injector map.
 */
@dagger.Module(
    subcomponents = ExploreGalroLioModule_ContributeExploreGalroLioFragment$app_release.ExploreGalroLioFragmentSubcomponent.class
)
public abstract class ExploreGalroLioModule_ContributeExploreGalroLioFragment$app_release {
  private ExploreGalroLioModule_ContributeExploreGalroLioFragment$app_release() {
  }

  /**
   * Keyed by ExploreGalroLioFragment's exact class; binding that key twice breaks the graph
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(ExploreGalroLioFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExploreGalroLioFragmentSubcomponent.Factory builder);

  /**
   * Fragment-scoped bindings last for one injected fragment instance.
   */
  @Subcomponent
  @FragmentScoped
  public interface ExploreGalroLioFragmentSubcomponent extends AndroidInjector<ExploreGalroLioFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ExploreGalroLioFragment> {
    }
  }
}
