/*
 * Makes VeldeNixHomeFragment injectable through dagger.android. The abstract binding puts the
 * subcomponent's factory into a class-keyed multibinding map. A DispatchingAndroidInjector then
 * picks the factory that matches the fragment's class, builds the subcomponent from it and injects
 * the fragment.
 */
package com.dorritor.circle.architecture.ui.veldenix;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent used to inject VeldeNixHomeFragment.
 */
@dagger.Module(subcomponents = VeldeNixModule_ContributeVeldeNixHomeFragment$app_release.VeldeNixHomeFragmentSubcomponent.class)
public abstract class VeldeNixModule_ContributeVeldeNixHomeFragment$app_release {
  private VeldeNixModule_ContributeVeldeNixHomeFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(VeldeNixHomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VeldeNixHomeFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings are shared only within a single VeldeNixHomeFragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface VeldeNixHomeFragmentSubcomponent extends AndroidInjector<VeldeNixHomeFragment> {
    /**
     * Through the inherited create method, this factory takes the fragment instance and returns
     * the AndroidInjector that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VeldeNixHomeFragment> {
    }
  }
}
