/*
 * Registers how VideoDetailItemTabFragment instances get injected through dagger.android. The
 * module declares a fragment-scoped subcomponent and binds its factory into the injector map under
 * VideoDetailItemTabFragment.class. The dispatching Android injector uses that entry to create one
 * subcomponent per injected fragment.
 */
package com.dorritor.circle.architecture.ui.explore.video;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = VideoModule_ContributeVideoDetailItemTabFragment$app_release.VideoDetailItemTabFragmentSubcomponent.class
)
public abstract class VideoModule_ContributeVideoDetailItemTabFragment$app_release {
  private VideoModule_ContributeVideoDetailItemTabFragment$app_release() {}

  /**
   * The ClassKey must match the fragment's runtime class exactly, or the map lookup finds no
   * factory for it.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoDetailItemTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoDetailItemTabFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface VideoDetailItemTabFragmentSubcomponent extends AndroidInjector<VideoDetailItemTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoDetailItemTabFragment> {
    }
  }
}
