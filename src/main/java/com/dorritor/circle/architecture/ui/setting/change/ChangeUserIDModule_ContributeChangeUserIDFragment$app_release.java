/*
 * Registers a per-fragment subcomponent for ChangeUserIDFragment. Its factory is bound into a map
 * keyed by the fragment class, so a dispatching Android injector can find the factory for that
 * class and build a component that injects the fragment.
 */
package com.dorritor.circle.architecture.ui.setting.change;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ChangeUserIDModule_ContributeChangeUserIDFragment$app_release.ChangeUserIDFragmentSubcomponent.class)
public abstract class ChangeUserIDModule_ContributeChangeUserIDFragment$app_release {
  private ChangeUserIDModule_ContributeChangeUserIDFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(ChangeUserIDFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangeUserIDFragmentSubcomponent.Factory builder);

  /**
   * Bindings marked FragmentScoped live as long as one subcomponent, so each injected fragment
   * gets its own scoped instances.
   */
  @Subcomponent
  @FragmentScoped
  public interface ChangeUserIDFragmentSubcomponent extends AndroidInjector<ChangeUserIDFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangeUserIDFragment> {}
  }
}
