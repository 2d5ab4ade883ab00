/*
 * Registers how PopularHashtagResultFragment, which is imported from the ui.search.result package,
 * gets injected. The Binds method places this subcomponent's factory into Dagger's class-keyed map
 * of AndroidInjector factories. Injecting that fragment finds the factory by its class and builds
 * a fragment-scoped subcomponent that fills its fields. The module is abstract and stateless.
 */
package com.dorritor.circle.architecture.ui.newsearch.result;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.search.result.PopularHashtagResultFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which declares how to provide Fragments.
 */
@dagger.Module(subcomponents = SearchResultModule_ContributePopularHashtagResultFragment$app_release.PopularHashtagResultFragmentSubcomponent.class)
public abstract class SearchResultModule_ContributePopularHashtagResultFragment$app_release {
  private SearchResultModule_ContributePopularHashtagResultFragment$app_release() {
  }

  /**
   * Map keys must be unique, so another IntoMap entry keyed by this fragment class fails the
   * Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(PopularHashtagResultFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PopularHashtagResultFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings are shared only within one subcomponent, which serves one injected
   * fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface PopularHashtagResultFragmentSubcomponent extends AndroidInjector<PopularHashtagResultFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PopularHashtagResultFragment> {
    }
  }
}
