/*
 * Lets dagger.android inject VeldeNixProcessImageFragment by declaring a fragment-scoped
 * subcomponent and mapping the fragment class to that subcomponent's factory; the injector uses
 * the fragment's runtime class as the key.
 */
package com.dorritor.circle.architecture.ui.veldenix.process;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to pass in the dependencies to the
 * {@link VeldeNixProcessImageFragment}
 */
@dagger.Module(subcomponents = VeldeNixProcessImageModule_ContributeVeldeNixProcessImageFragment.VeldeNixProcessImageFragmentSubcomponent.class)
public abstract class VeldeNixProcessImageModule_ContributeVeldeNixProcessImageFragment {

  private VeldeNixProcessImageModule_ContributeVeldeNixProcessImageFragment() {}

  /**
   * Binds the factory under the fragment class key; a second binding with the same class key is
   * rejected as a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(VeldeNixProcessImageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VeldeNixProcessImageFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface VeldeNixProcessImageFragmentSubcomponent
      extends AndroidInjector<VeldeNixProcessImageFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VeldeNixProcessImageFragment> {}
  }
}
