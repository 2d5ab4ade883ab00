/*
 * Registers how VideoDetailTabContainerFragment instances get injected through dagger.android. The
 * module declares a fragment-scoped subcomponent and binds its factory into the injector map under
 * VideoDetailTabContainerFragment.class. When the fragment requests injection, the dispatching
 * Android injector finds that factory, creates a subcomponent and runs the fragment's members
 * injector.
 */
package com.dorritor.circle.architecture.ui.explore.video;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = VideoModule_ContributeVideoDetailTabContainerFragment$app_release.VideoDetailTabContainerFragmentSubcomponent.class
)
public abstract class VideoModule_ContributeVideoDetailTabContainerFragment$app_release {
  private VideoModule_ContributeVideoDetailTabContainerFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(VideoDetailTabContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoDetailTabContainerFragmentSubcomponent.Factory builder);

  /**
   * Any FragmentScoped binding is created once per subcomponent, so once per injected fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface VideoDetailTabContainerFragmentSubcomponent extends AndroidInjector<VideoDetailTabContainerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoDetailTabContainerFragment> {
    }
  }
}
