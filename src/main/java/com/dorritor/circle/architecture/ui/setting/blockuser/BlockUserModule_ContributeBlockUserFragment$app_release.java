/*
 * Declares a FragmentScoped subcomponent that injects BlockUserFragment. It binds that
 * subcomponent's factory into a map keyed by BlockUserFragment's class. A dispatching injector
 * looks up the fragment's class in that map to find the factory for its injector.
 */
package com.dorritor.circle.architecture.ui.setting.blockuser;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BlockUserModule_ContributeBlockUserFragment$app_release.BlockUserFragmentSubcomponent.class
)
public abstract class BlockUserModule_ContributeBlockUserFragment$app_release {
  /**
   * Never instantiated; the module is used only for its annotations and its abstract binding.
   */
  private BlockUserModule_ContributeBlockUserFragment$app_release() {}

  /**
   * Adds one map entry under the BlockUserFragment key; Dagger rejects a second binding with the
   * same key in the same map.
   */
  @Binds
  @IntoMap
  @ClassKey(BlockUserFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BlockUserFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface BlockUserFragmentSubcomponent extends AndroidInjector<BlockUserFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BlockUserFragment> {}
  }
}
