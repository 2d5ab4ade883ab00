/*
 * Registers how HashTagResultFilterDialogFragment, from the filter subpackage, gets injected. The
 * Binds method places this subcomponent's factory into Dagger's class-keyed map of AndroidInjector
 * factories. When the fragment is injected, its class selects this factory, which creates a
 * fragment-scoped subcomponent to fill its fields. The private constructor blocks instantiation of
 * this stateless module.
 */
package com.dorritor.circle.architecture.ui.newsearch.result;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.newsearch.result.filter.HashTagResultFilterDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which declares how to provide Dialog.
 */
@dagger.Module(subcomponents = SearchResultModule_ContributeHashTagResultFilterDialogFragment.HashTagResultFilterDialogFragmentSubcomponent.class)
public abstract class SearchResultModule_ContributeHashTagResultFilterDialogFragment {
  private SearchResultModule_ContributeHashTagResultFilterDialogFragment() {
  }

  /**
   * The lookup goes by the fragment's runtime class, so a subclass of this fragment is not matched
   * by this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(HashTagResultFilterDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HashTagResultFilterDialogFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings are shared only within one subcomponent, that is, within one injected
   * fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface HashTagResultFilterDialogFragmentSubcomponent extends AndroidInjector<HashTagResultFilterDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HashTagResultFilterDialogFragment> {
    }
  }
}
