/*
 * Registers RecommendUserFragment with dagger.android. Its subcomponent factory is bound into the
 * class-keyed map, and the resulting subcomponent performs the fragment's member injection.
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
    subcomponents = RecommendUserModule_ContributeRecommendUserFragment$app_release.RecommendUserFragmentSubcomponent.class
)
public abstract class RecommendUserModule_ContributeRecommendUserFragment$app_release {
  private RecommendUserModule_ContributeRecommendUserFragment$app_release() {
  }

  /**
   * When a RecommendUserFragment requests injection, the dispatching injector looks up this class
   * key and calls the bound factory.
   */
  @Binds
  @IntoMap
  @ClassKey(RecommendUserFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecommendUserFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings inside this subcomponent live as long as one subcomponent instance.
   */
  @FragmentScoped
  @Subcomponent
  public interface RecommendUserFragmentSubcomponent extends AndroidInjector<RecommendUserFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecommendUserFragment> {
    }
  }
}
