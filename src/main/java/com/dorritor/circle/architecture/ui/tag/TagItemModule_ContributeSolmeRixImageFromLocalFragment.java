/*
 * Provides the AndroidInjector.Factory binding for
 * SolmeRixImageFromLocalFragmentSubcomponent.Factory; the raw nested interfaces make inject and
 * create accept any Object.
 */
package com.dorritor.circle.architecture.ui.tag;

import dagger.android.AndroidInjector;

public abstract class TagItemModule_ContributeSolmeRixImageFromLocalFragment {
  /**
   * The private constructor keeps this class a pure declaration holder.
   */
  private TagItemModule_ContributeSolmeRixImageFromLocalFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SolmeRixImageFromLocalFragmentSubcomponent.Factory builder);

  public interface SolmeRixImageFromLocalFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
