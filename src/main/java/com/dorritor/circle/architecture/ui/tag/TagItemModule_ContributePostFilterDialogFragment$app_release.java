/*
 * Binds the nested PostFilterDialogFragmentSubcomponent.Factory as an AndroidInjector.Factory; the
 * subcomponent and factory use raw types, so inject and create accept any Object.
 */
package com.dorritor.circle.architecture.ui.tag;

import dagger.android.AndroidInjector;

public abstract class TagItemModule_ContributePostFilterDialogFragment$app_release {
  /**
   * The private constructor keeps the class from being instantiated from outside.
   */
  private TagItemModule_ContributePostFilterDialogFragment$app_release() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostFilterDialogFragmentSubcomponent.Factory builder);

  public interface PostFilterDialogFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
