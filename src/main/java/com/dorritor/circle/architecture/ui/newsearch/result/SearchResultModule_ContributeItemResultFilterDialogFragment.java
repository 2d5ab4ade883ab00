/*
 * Registers how ItemResultFilterDialogFragment gets injected. The Binds method adds this
 * subcomponent's factory to Dagger's class-keyed map of AndroidInjector factories. Injecting that
 * fragment looks up its class, creates a fragment-scoped subcomponent, and fills its fields. The
 * module is abstract and stateless.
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
@dagger.Module(subcomponents = SearchResultModule_ContributeItemResultFilterDialogFragment.ItemResultFilterDialogFragmentSubcomponent.class)
public abstract class SearchResultModule_ContributeItemResultFilterDialogFragment {
  private SearchResultModule_ContributeItemResultFilterDialogFragment() {
  }

  /**
   * A duplicate IntoMap entry for the same class key would fail the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(ItemResultFilterDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ItemResultFilterDialogFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings live for one subcomponent, which covers one injected fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface ItemResultFilterDialogFragmentSubcomponent extends AndroidInjector<ItemResultFilterDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ItemResultFilterDialogFragment> {
    }
  }
}
