/*
 * Binds TagItemDetailFragmentSubcomponent.Factory into AndroidInjector.Factory; with raw interface
 * types, inject and create take an Object rather than a typed fragment.
 */
package com.dorritor.circle.architecture.ui.tag;

import dagger.android.AndroidInjector;

public abstract class TagItemModule_ContributeTagItemDetailFragment$app_release {
  /**
   * Not constructible from outside; only the abstract binding and nested interfaces are used.
   */
  private TagItemModule_ContributeTagItemDetailFragment$app_release() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TagItemDetailFragmentSubcomponent.Factory builder);

  public interface TagItemDetailFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
