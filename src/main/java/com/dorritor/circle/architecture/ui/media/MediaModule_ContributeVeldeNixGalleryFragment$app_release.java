package com.dorritor.circle.architecture.ui.media;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector subcomponent for VeldeNixGalleryFragment within the media module.
 */
@dagger.Module(subcomponents = MediaModule_ContributeVeldeNixGalleryFragment$app_release.VeldeNixGalleryFragmentSubcomponent.class)
public abstract class MediaModule_ContributeVeldeNixGalleryFragment$app_release {
  private MediaModule_ContributeVeldeNixGalleryFragment$app_release() {}

  /**
   * Keyed by VeldeNixGalleryFragment.class so that fragment's injection finds this
   * subcomponent factory.
   */
  @Binds
  @IntoMap
  @ClassKey(VeldeNixGalleryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VeldeNixGalleryFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings are shared only inside one VeldeNixGalleryFragment injection.
   */
  @FragmentScoped
  @Subcomponent
  public interface VeldeNixGalleryFragmentSubcomponent extends AndroidInjector<VeldeNixGalleryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VeldeNixGalleryFragment> {}
  }
}
