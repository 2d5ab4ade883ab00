/*
 * Holds an abstract method that maps a nested subcomponent factory onto the raw
 * AndroidInjector.Factory type; the nested interfaces declare inject and create over plain Object.
 */
package com.dorritor.circle.architecture.ui.tag.detail;

import dagger.android.AndroidInjector;

public abstract class ItemDetailModule_ContributeTagItemDetailFragment$app_release {
  private ItemDetailModule_ContributeTagItemDetailFragment$app_release() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      TagItemDetailFragmentSubcomponent.Factory builder);

  public interface TagItemDetailFragmentSubcomponent
      extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
