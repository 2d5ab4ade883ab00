/*
 * Makes CameraConfirmFragment injectable through dagger.android. The module declares a
 * fragment-scoped subcomponent for it and binds that subcomponent's factory into the injector map
 * under the fragment's class. Injection looks the factory up by class and creates one subcomponent
 * per injected fragment.
 */
package com.dorritor.circle.architecture.ui.tips.detail;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.media.camera.CameraConfirmFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PostTipsTagItemModule_ContributeCameraConfirmFragment.CameraConfirmFragmentSubcomponent.class)
public abstract class PostTipsTagItemModule_ContributeCameraConfirmFragment {
  private PostTipsTagItemModule_ContributeCameraConfirmFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CameraConfirmFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CameraConfirmFragmentSubcomponent.Factory builder);

  /**
   * Bindings that carry the same scope annotation are cached once per subcomponent instance, so
   * they are shared within one CameraConfirmFragment's graph but not between fragments.
   */
  @Subcomponent
  @FragmentScoped
  public interface CameraConfirmFragmentSubcomponent extends AndroidInjector<CameraConfirmFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraConfirmFragment> {}
  }

}
