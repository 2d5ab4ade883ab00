/*
 * Lets dagger.android inject VeldeNixResultFragment: a fragment-scoped subcomponent is declared
 * and its factory is added to the class-keyed injector map, from which the fragment's injector is
 * chosen at runtime.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to pass in the dependencies to the
 * {@link VeldeNixResultFragment}
 */
@dagger.Module(subcomponents = VeldeNixResultModule_ContributeVeldeNixResultFragment.VeldeNixResultFragmentSubcomponent.class)
public abstract class VeldeNixResultModule_ContributeVeldeNixResultFragment {

  /**
   * Holds only annotations, so it is never instantiated.
   */
  private VeldeNixResultModule_ContributeVeldeNixResultFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VeldeNixResultFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VeldeNixResultFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface VeldeNixResultFragmentSubcomponent
      extends AndroidInjector<VeldeNixResultFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VeldeNixResultFragment> {}
  }
}
