/*
 * Lets dagger.android inject VeldeNixCameraConfirmFragment: it installs a fragment-scoped
 * subcomponent and adds that subcomponent's factory to a map keyed by the fragment class, which
 * the injector looks up for each fragment.
 */
package com.dorritor.circle.architecture.ui.veldenix.camera;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to pass in the dependencies to the
 * {@link VeldeNixCameraConfirmFragment}
 */
@dagger.Module(subcomponents = VeldeNixCameraModule_ContributeVeldeNixCameraConfirmFragment.VeldeNixCameraConfirmFragmentSubcomponent.class)
public abstract class VeldeNixCameraModule_ContributeVeldeNixCameraConfirmFragment {

  /**
   * Never instantiated; Dagger only reads the annotations.
   */
  private VeldeNixCameraModule_ContributeVeldeNixCameraConfirmFragment() {}

  /**
   * Without this map entry, injecting the fragment fails because no factory is found for its
   * class.
   */
  @Binds
  @IntoMap
  @ClassKey(VeldeNixCameraConfirmFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VeldeNixCameraConfirmFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface VeldeNixCameraConfirmFragmentSubcomponent
      extends AndroidInjector<VeldeNixCameraConfirmFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VeldeNixCameraConfirmFragment> {}
  }
}
