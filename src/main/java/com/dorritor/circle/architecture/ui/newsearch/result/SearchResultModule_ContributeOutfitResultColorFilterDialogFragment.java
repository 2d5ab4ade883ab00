/*
 * Registers how OutfitResultColorFilterDialogFragment gets injected. The Binds method puts this
 * subcomponent's factory into Dagger's class-keyed map of AndroidInjector factories. At injection
 * time the fragment's class selects that factory, which builds a fragment-scoped subcomponent to
 * fill the fragment's fields. The module is abstract and stateless.
 */
package com.dorritor.circle.architecture.ui.newsearch.result;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which declares how to provide Dialog.
 */
@dagger.Module(subcomponents = SearchResultModule_ContributeOutfitResultColorFilterDialogFragment.OutfitResultColorFilterDialogFragmentSubcomponent.class)
public abstract class SearchResultModule_ContributeOutfitResultColorFilterDialogFragment {
  private SearchResultModule_ContributeOutfitResultColorFilterDialogFragment() {
  }

  /**
   * The key is the exact fragment class. A duplicate entry with this key fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(OutfitResultColorFilterDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OutfitResultColorFilterDialogFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings in this subcomponent are shared only while it serves one injected
   * fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface OutfitResultColorFilterDialogFragmentSubcomponent extends AndroidInjector<OutfitResultColorFilterDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OutfitResultColorFilterDialogFragment> {
    }
  }
}
