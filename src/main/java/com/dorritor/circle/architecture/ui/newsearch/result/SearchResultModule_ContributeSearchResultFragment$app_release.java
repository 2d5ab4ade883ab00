/*
 * Registers how SearchResultFragment, imported from the ui.search.result package, gets injected.
 * The Binds method adds this subcomponent's factory to Dagger's class-keyed map of AndroidInjector
 * factories. Injection looks up the fragment's class, creates a fragment-scoped subcomponent, and
 * fills its fields. The module is abstract and stateless.
 */
package com.dorritor.circle.architecture.ui.newsearch.result;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.search.result.SearchResultFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which declares how to provide Fragments.
 */
@dagger.Module(subcomponents = SearchResultModule_ContributeSearchResultFragment$app_release.SearchResultFragmentSubcomponent.class)
public abstract class SearchResultModule_ContributeSearchResultFragment$app_release {
  private SearchResultModule_ContributeSearchResultFragment$app_release() {
  }

  /**
   * The lookup goes by runtime class, so a subclass of this fragment is not covered by this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchResultFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchResultFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings live as long as this subcomponent, which covers one injected fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface SearchResultFragmentSubcomponent extends AndroidInjector<SearchResultFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchResultFragment> {
    }
  }
}
