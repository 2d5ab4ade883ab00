package com.dorritor.circle.architecture.ui.veldenix.camera;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to pass in the dependencies to the
 * {@link VeldeNixCameraFragment}
 */
@dagger.Module(subcomponents = VeldeNixCameraModule_ContributeVeldeNixCameraFragment.VeldeNixCameraFragmentSubcomponent.class)
public abstract class VeldeNixCameraModule_ContributeVeldeNixCameraFragment {

  private VeldeNixCameraModule_ContributeVeldeNixCameraFragment() {}

  /**
   * Keys the factory by VeldeNixCameraFragment; without this entry, injecting that fragment
   * fails because no factory is found in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(VeldeNixCameraFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VeldeNixCameraFragmentSubcomponent.Factory builder);

  /**
   * One subcomponent per injected camera fragment; FragmentScoped bindings are shared only within
   * it.
   */
  @FragmentScoped
  @Subcomponent
  public interface VeldeNixCameraFragmentSubcomponent
      extends AndroidInjector<VeldeNixCameraFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VeldeNixCameraFragment> {}
  }
}
