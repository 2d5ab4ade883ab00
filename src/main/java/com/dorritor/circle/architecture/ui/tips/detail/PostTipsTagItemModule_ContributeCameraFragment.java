/*
 * Makes CameraFragment injectable through dagger.android. A fragment-scoped subcomponent is
 * declared for it, and the subcomponent's factory is bound into the injector map keyed by
 * CameraFragment's class. The injector finds that factory at injection time and builds a
 * subcomponent for the fragment.
 */
package com.dorritor.circle.architecture.ui.tips.detail;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.media.camera.CameraFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PostTipsTagItemModule_ContributeCameraFragment.CameraFragmentSubcomponent.class)
public abstract class PostTipsTagItemModule_ContributeCameraFragment {
  private PostTipsTagItemModule_ContributeCameraFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CameraFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CameraFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface CameraFragmentSubcomponent extends AndroidInjector<CameraFragment> {
    /**
     * The empty factory interface is enough: AndroidInjector.Factory already declares create()
     * taking the fragment instance that the subcomponent will inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraFragment> {}
  }

}
