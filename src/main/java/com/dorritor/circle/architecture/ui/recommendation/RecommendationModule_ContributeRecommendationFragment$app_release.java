/*
 * Registers RecommendationFragment with dagger.android. The abstract binding puts the fragment's
 * subcomponent factory into the class-keyed injector map, and that subcomponent then performs the
 * fragment's member injection.
 */
package com.dorritor.circle.architecture.ui.recommendation;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = RecommendationModule_ContributeRecommendationFragment$app_release.RecommendationFragmentSubcomponent.class
)
public abstract class RecommendationModule_ContributeRecommendationFragment$app_release {
  private RecommendationModule_ContributeRecommendationFragment$app_release() {
  }

  /**
   * Keyed by RecommendationFragment.class, so the dispatching injector finds this factory when
   * that fragment asks to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(RecommendationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecommendationFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings are shared only within one instance of this subcomponent.
   */
  @FragmentScoped
  @Subcomponent
  public interface RecommendationFragmentSubcomponent extends AndroidInjector<RecommendationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecommendationFragment> {
    }
  }
}
