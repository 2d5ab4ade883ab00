/*
 * Declares the binding from SearchBrandBottomSheetFragmentSubcomponent.Factory to
 * AndroidInjector.Factory; both nested interfaces are raw, so inject and create take any Object.
 */
package com.dorritor.circle.architecture.ui.tag;

import dagger.android.AndroidInjector;

public abstract class TagItemModule_ContributeSearchBrandBottomSheetFragment {
  /**
   * The private constructor prevents outside instantiation; only the declarations matter.
   */
  private TagItemModule_ContributeSearchBrandBottomSheetFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchBrandBottomSheetFragmentSubcomponent.Factory builder);

  public interface SearchBrandBottomSheetFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
