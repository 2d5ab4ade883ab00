/*
 * Registers how SortingDiaLogFragment, from the filter subpackage, gets injected. The Binds method
 * puts this subcomponent's factory into Dagger's class-keyed map of AndroidInjector factories.
 * Injecting the fragment selects the factory by class and builds a fragment-scoped subcomponent
 * that fills its fields. The module is abstract and stateless.
 */
package com.dorritor.circle.architecture.ui.newsearch.result;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.newsearch.result.filter.SortingDiaLogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which declares how to provide Dialog.
 */
@dagger.Module(subcomponents = SearchResultModule_ContributeSortingDiaLogFragment.SortingDiaLogFragmentSubcomponent.class)
public abstract class SearchResultModule_ContributeSortingDiaLogFragment {
  private SearchResultModule_ContributeSortingDiaLogFragment() {
  }

  /**
   * A duplicate IntoMap entry keyed by this same class would fail the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(SortingDiaLogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SortingDiaLogFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings here are shared only within one subcomponent, one for each injected
   * fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface SortingDiaLogFragmentSubcomponent extends AndroidInjector<SortingDiaLogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SortingDiaLogFragment> {
    }
  }
}
