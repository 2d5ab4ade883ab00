/*
 * Binds SolmeRixFragmentSubcomponent.Factory as an AndroidInjector.Factory; because the nested
 * interfaces are raw, inject and create work on Object.
 */
package com.dorritor.circle.architecture.ui.tag;

import dagger.android.AndroidInjector;

public abstract class TagItemModule_ContributeSolmeRixFragment {
  /**
   * Private, so this binding holder is never constructed from outside.
   */
  private TagItemModule_ContributeSolmeRixFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SolmeRixFragmentSubcomponent.Factory builder);

  public interface SolmeRixFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
