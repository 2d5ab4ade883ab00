/*
 * Registers how OutfitResultFilterDialogFragment, from the filter subpackage, gets injected. The
 * Binds method adds this subcomponent's factory to Dagger's class-keyed map of AndroidInjector
 * factories. Injecting the fragment looks up its class there, creates a fragment-scoped
 * subcomponent, and fills its fields. The private constructor prevents instances of this stateless
 * module.
 */
package com.dorritor.circle.architecture.ui.newsearch.result;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.newsearch.result.filter.OutfitResultFilterDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which declares how to provide Dialog.
 */
@dagger.Module(subcomponents = SearchResultModule_ContributeOutfitResultFilterDialogFragment.OutfitResultFilterDialogFragmentSubcomponent.class)
public abstract class SearchResultModule_ContributeOutfitResultFilterDialogFragment {
  private SearchResultModule_ContributeOutfitResultFilterDialogFragment() {
  }

  /**
   * The lookup uses the fragment's runtime class, so a subclass would need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(OutfitResultFilterDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OutfitResultFilterDialogFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings here last for one subcomponent, created for each injected fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface OutfitResultFilterDialogFragmentSubcomponent extends AndroidInjector<OutfitResultFilterDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OutfitResultFilterDialogFragment> {
    }
  }
}
