/*
 * Registers how VideoListFragment instances get injected through dagger.android. The module
 * declares a fragment-scoped subcomponent and binds its factory into the injector map under
 * VideoListFragment.class. The dispatching Android injector uses that entry to inject the fragment
 * through its members injector.
 */
package com.dorritor.circle.architecture.ui.explore.video;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = VideoModule_ContributeVideoListFragment$app_release.VideoListFragmentSubcomponent.class
)
public abstract class VideoModule_ContributeVideoListFragment$app_release {
  private VideoModule_ContributeVideoListFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(VideoListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoListFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings here last for one VideoListFragment's subcomponent.
   */
  @FragmentScoped
  @Subcomponent
  public interface VideoListFragmentSubcomponent extends AndroidInjector<VideoListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoListFragment> {
    }
  }
}
