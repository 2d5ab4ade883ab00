/*
 * Registers SearchSuggestionItemFragment with dagger.android. A fragment-scoped subcomponent is
 * declared, and its factory is bound into a map keyed by the fragment class so the fragment's
 * injector can be found by its runtime class.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem;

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
@dagger.Module(subcomponents = SearchSuggestionItemModule_ContributeSearchSuggestionItemFragment$app_release.SearchSuggestionItemFragmentSubcomponent.class)
public abstract class SearchSuggestionItemModule_ContributeSearchSuggestionItemFragment$app_release {

  private SearchSuggestionItemModule_ContributeSearchSuggestionItemFragment$app_release() {
  }

  /**
   * The ClassKey must match the fragment class the subcomponent injects, or lookup for that
   * fragment finds no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchSuggestionItemFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchSuggestionItemFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface SearchSuggestionItemFragmentSubcomponent extends AndroidInjector<SearchSuggestionItemFragment> {

    /**
     * Dagger implements this factory. Its create takes the fragment instance and returns the
     * subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchSuggestionItemFragment> {
    }
  }
}
