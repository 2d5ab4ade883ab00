/*
 * Registers how HashTagResultColorFilterDialogFragment gets injected. The Binds method places this
 * subcomponent's factory into Dagger's class-keyed map of AndroidInjector factories. Injecting
 * that fragment then finds its factory by class and builds a fragment-scoped subcomponent that
 * fills its fields. The module is abstract and has no state.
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
@dagger.Module(subcomponents = SearchResultModule_ContributeHashTagResultColorFilterDialogFragment.HashTagResultColorFilterDialogFragmentSubcomponent.class)
public abstract class SearchResultModule_ContributeHashTagResultColorFilterDialogFragment {
  private SearchResultModule_ContributeHashTagResultColorFilterDialogFragment() {
  }

  /**
   * Map keys must be unique, so a second IntoMap entry keyed by this same fragment class fails the
   * Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(HashTagResultColorFilterDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HashTagResultColorFilterDialogFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings here live as long as one subcomponent, which is created for each
   * injected fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface HashTagResultColorFilterDialogFragmentSubcomponent extends AndroidInjector<HashTagResultColorFilterDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HashTagResultColorFilterDialogFragment> {
    }
  }
}
