/*
 * Registers a Dagger subcomponent that injects CameraConfirmFragment by putting its factory into
 * the multibound map of AndroidInjector factories, keyed by fragment class. When the fragment asks
 * to be injected, dagger.android looks up CameraConfirmFragment.class, builds this subcomponent
 * through the factory and injects the fragment.
 */
package com.dorritor.circle.architecture.ui.media;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.media.camera.CameraConfirmFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MediaModule_ContributeCameraConfirmFragment.CameraConfirmFragmentSubcomponent.class)
public abstract class MediaModule_ContributeCameraConfirmFragment {
  /**
   * The private constructor means the module is used only through its annotations and is never
   * created.
   */
  private MediaModule_ContributeCameraConfirmFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CameraConfirmFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CameraConfirmFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings are shared only inside one CameraConfirmFragment subcomponent.
   */
  @FragmentScoped
  @Subcomponent
  public interface CameraConfirmFragmentSubcomponent extends AndroidInjector<CameraConfirmFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraConfirmFragment> {}
  }
}
