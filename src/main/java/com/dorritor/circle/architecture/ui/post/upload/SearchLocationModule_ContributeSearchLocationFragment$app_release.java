/*
 * Registers SearchLocationBottomSheetFragment in Dagger's Android injector map. The @IntoMap
 * binding keys the fragment class to the factory of a fragment-scoped subcomponent. A
 * DispatchingAndroidInjector can then create that subcomponent and inject the fragment.
 */
package com.dorritor.circle.architecture.ui.post.upload;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SearchLocationModule_ContributeSearchLocationFragment$app_release.SearchLocationBottomSheetFragmentSubcomponent.class)
public abstract class SearchLocationModule_ContributeSearchLocationFragment$app_release {
  /**
   * Private constructor blocks instantiation; the module holds only an abstract binding and a
   * nested subcomponent.
   */
  private SearchLocationModule_ContributeSearchLocationFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SearchLocationBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchLocationBottomSheetFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent is created with the fragment instance, so fragment-scoped objects belong to
   * that single injection graph.
   */
  @FragmentScoped
  @Subcomponent
  public interface SearchLocationBottomSheetFragmentSubcomponent extends AndroidInjector<SearchLocationBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchLocationBottomSheetFragment> {}
  }
}
