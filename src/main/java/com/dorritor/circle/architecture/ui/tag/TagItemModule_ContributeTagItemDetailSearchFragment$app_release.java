/*
 * Declares that ItemDetailSearchFragmentSubcomponent.Factory serves as an AndroidInjector.Factory;
 * both nested interfaces are raw, so inject and create operate on plain Object.
 */
package com.dorritor.circle.architecture.ui.tag;

import dagger.android.AndroidInjector;

public abstract class TagItemModule_ContributeTagItemDetailSearchFragment$app_release {
  /**
   * The private constructor blocks outside instantiation of this declaration-only class.
   */
  private TagItemModule_ContributeTagItemDetailSearchFragment$app_release() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ItemDetailSearchFragmentSubcomponent.Factory builder);

  public interface ItemDetailSearchFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
