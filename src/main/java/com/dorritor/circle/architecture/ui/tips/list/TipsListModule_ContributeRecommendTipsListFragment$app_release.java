/*
 * Registers TipsListFragment for Dagger Android injection. Its subcomponent factory is bound into
 * the class-keyed injector map, so injecting that fragment creates a fragment-scoped subcomponent.
 * The module name mentions a recommend list, but the key and the subcomponent both target
 * TipsListFragment.
 */
package com.dorritor.circle.architecture.ui.tips.list;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TipsListModule_ContributeRecommendTipsListFragment$app_release.TipsListFragmentSubcomponent.class)
public abstract class TipsListModule_ContributeRecommendTipsListFragment$app_release {
  private TipsListModule_ContributeRecommendTipsListFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(TipsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TipsListFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface TipsListFragmentSubcomponent extends AndroidInjector<TipsListFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TipsListFragment> {
    }
  }
}
