/*
 * Registers SearchHashTagBottomSheetFragment in Dagger's Android injector map. The @IntoMap
 * binding keys the fragment class to the factory of a fragment-scoped subcomponent. A
 * DispatchingAndroidInjector can then create that subcomponent and inject the fragment on request.
 */
package com.dorritor.circle.architecture.ui.post.upload;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SearchHashTagModule_ContributeSearchHashTagFragment$app_release.SearchHashTagBottomSheetFragmentSubcomponent.class)
public abstract class SearchHashTagModule_ContributeSearchHashTagFragment$app_release {
  /**
   * Private constructor blocks instantiation; the module only declares an abstract binding and a
   * nested subcomponent.
   */
  private SearchHashTagModule_ContributeSearchHashTagFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SearchHashTagBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchHashTagBottomSheetFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent is created with the fragment instance, so fragment-scoped objects live as
   * long as that one injection graph.
   */
  @FragmentScoped
  @Subcomponent
  public interface SearchHashTagBottomSheetFragmentSubcomponent extends AndroidInjector<SearchHashTagBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchHashTagBottomSheetFragment> {}
  }
}
