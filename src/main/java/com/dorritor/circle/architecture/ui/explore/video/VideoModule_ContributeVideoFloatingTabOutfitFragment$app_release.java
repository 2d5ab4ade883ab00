/*
 * Registers how VideoDetailOutfitTabFragment instances get injected through dagger.android. The
 * module declares a fragment-scoped subcomponent for that fragment and binds the subcomponent's
 * factory into the injector map under VideoDetailOutfitTabFragment.class, where the dispatching
 * Android injector finds it at injection time.
 */
package com.dorritor.circle.architecture.ui.explore.video;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = VideoModule_ContributeVideoFloatingTabOutfitFragment$app_release.VideoDetailOutfitTabFragmentSubcomponent.class
)
public abstract class VideoModule_ContributeVideoFloatingTabOutfitFragment$app_release {
  private VideoModule_ContributeVideoFloatingTabOutfitFragment$app_release() {}

  /**
   * The map key, not the module's name, decides which fragment class this factory serves.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoDetailOutfitTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoDetailOutfitTabFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface VideoDetailOutfitTabFragmentSubcomponent extends AndroidInjector<VideoDetailOutfitTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoDetailOutfitTabFragment> {
    }
  }
}
