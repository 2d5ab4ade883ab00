/*
 * Maps ProfileSearchGenderDiaLogFragmentSubcomponent.Factory to AndroidInjector.Factory; with raw
 * interface types, inject and create are declared on Object instead of a specific fragment class.
 */
package com.dorritor.circle.architecture.ui.tag;

import dagger.android.AndroidInjector;

public abstract class TagItemModule_ContributeProfileSearchGenderDialogFragment {
  /**
   * The private constructor leaves only the abstract binding method and nested types usable.
   */
  private TagItemModule_ContributeProfileSearchGenderDialogFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileSearchGenderDiaLogFragmentSubcomponent.Factory builder);

  public interface ProfileSearchGenderDiaLogFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
