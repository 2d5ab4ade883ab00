/*
 * Registers SearchSuggestionFragment with dagger.android. The abstract binding puts the
 * subcomponent's factory into a map keyed by the fragment class, and the nested subcomponent
 * injects one fragment instance under fragment scope.
 */
package com.dorritor.circle.architecture.ui.search.suggestion;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Fragment class to its corresponding
 * {@link AndroidInjector}.
 */
@dagger.Module(subcomponents = SearchSuggestionModule_ContributeTextSearchSuggestionFragment$app_release.SearchSuggestionFragmentSubcomponent.class)
public abstract class SearchSuggestionModule_ContributeTextSearchSuggestionFragment$app_release {

  /**
   * Private so the module is never instantiated; it holds only abstract declarations.
   */
  private SearchSuggestionModule_ContributeTextSearchSuggestionFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(SearchSuggestionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchSuggestionFragmentSubcomponent.Factory builder);

  /**
   * Objects bound with FragmentScoped here are shared within one subcomponent, that is, within one
   * injected fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface SearchSuggestionFragmentSubcomponent extends AndroidInjector<SearchSuggestionFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchSuggestionFragment> {
    }
  }
}
