/*
 * Registers SearchBrandBottomSheetFragment with dagger.android. The module declares a
 * fragment-scoped subcomponent for the bottom sheet and binds its factory into the injector map
 * keyed by the sheet's class. The injector uses that entry to build a subcomponent when the sheet
 * is injected.
 */
package com.dorritor.circle.architecture.ui.tips.detail;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.tag.detail.search.brand.SearchBrandBottomSheetFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PostTipsTagItemModule_ContributeSearchBrandBottomSheetFragment.SearchBrandBottomSheetFragmentSubcomponent.class)
public abstract class PostTipsTagItemModule_ContributeSearchBrandBottomSheetFragment {
  private PostTipsTagItemModule_ContributeSearchBrandBottomSheetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SearchBrandBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchBrandBottomSheetFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent's only job is injecting SearchBrandBottomSheetFragment, and its scope
   * annotation limits scoped bindings to that one sheet's lifetime.
   */
  @Subcomponent
  @FragmentScoped
  public interface SearchBrandBottomSheetFragmentSubcomponent extends AndroidInjector<SearchBrandBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchBrandBottomSheetFragment> {}
  }

}
