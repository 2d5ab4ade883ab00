/*
 * Binds ProfileSearchBrandDialogFragmentSubcomponent.Factory into the AndroidInjector.Factory slot
 * through an abstract method; inject and create take plain Object because the interfaces are raw.
 */
package com.dorritor.circle.architecture.ui.tag;

import dagger.android.AndroidInjector;

public abstract class TagItemModule_ContributeProfileSearchBrandDialogFragment {
  /**
   * Not instantiable from outside; the class only carries the binding declaration.
   */
  private TagItemModule_ContributeProfileSearchBrandDialogFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileSearchBrandDialogFragmentSubcomponent.Factory builder);

  public interface ProfileSearchBrandDialogFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
