/*
 * Registers how VideoDetailFragment instances get injected through dagger.android. The module
 * declares a fragment-scoped subcomponent for that fragment. It binds the subcomponent's factory
 * into a map keyed by VideoDetailFragment.class, and the dispatching Android injector looks up
 * that map entry when the fragment asks to be injected.
 */
package com.dorritor.circle.architecture.ui.explore.video;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = VideoModule_ContributeVideoDetailFragment$app_release.VideoDetailFragmentSubcomponent.class
)
public abstract class VideoModule_ContributeVideoDetailFragment$app_release {
  private VideoModule_ContributeVideoDetailFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(VideoDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoDetailFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings inside this subcomponent live as long as the one fragment it injects.
   */
  @FragmentScoped
  @Subcomponent
  public interface VideoDetailFragmentSubcomponent extends AndroidInjector<VideoDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoDetailFragment> {
    }
  }
}
