/*
 * Binds TagItemFragmentSubcomponent.Factory as an AndroidInjector.Factory; the nested interfaces
 * are raw, so inject and create accept any Object.
 */
package com.dorritor.circle.architecture.ui.tag;

import dagger.android.AndroidInjector;

public abstract class TagItemModule_ContributeTagItemFragment {
  /**
   * Private; the class exists only for its binding declaration.
   */
  private TagItemModule_ContributeTagItemFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TagItemFragmentSubcomponent.Factory builder);

  public interface TagItemFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
