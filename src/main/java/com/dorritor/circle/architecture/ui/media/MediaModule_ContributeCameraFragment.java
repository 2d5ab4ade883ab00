/*
 * Registers the Dagger subcomponent that injects CameraFragment. Its factory goes into the
 * class-keyed map of AndroidInjector factories, so injecting a CameraFragment finds it under
 * CameraFragment.class, builds the subcomponent and fills the fragment's fields.
 */
package com.dorritor.circle.architecture.ui.media;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.media.camera.CameraFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MediaModule_ContributeCameraFragment.CameraFragmentSubcomponent.class)
public abstract class MediaModule_ContributeCameraFragment {
  private MediaModule_ContributeCameraFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CameraFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CameraFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings live as long as one CameraFragment subcomponent and are not shared
   * between fragments.
   */
  @FragmentScoped
  @Subcomponent
  public interface CameraFragmentSubcomponent extends AndroidInjector<CameraFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraFragment> {}
  }
}
