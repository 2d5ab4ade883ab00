/*
 * Registers the Dagger subcomponent that injects PostGalleryFragment. Its factory is bound into
 * the class-keyed map of AndroidInjector factories, where injection looks it up under
 * PostGalleryFragment.class.
 */
package com.dorritor.circle.architecture.ui.media;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MediaModule_ContributePostGalleryFragment$app_release.PostGalleryFragmentSubcomponent.class)
public abstract class MediaModule_ContributePostGalleryFragment$app_release {
  private MediaModule_ContributePostGalleryFragment$app_release() {}

  /**
   * Only one binding per ClassKey may reach a component's map, so PostGalleryFragment.class must
   * not be bound again in the same component.
   */
  @Binds
  @IntoMap
  @ClassKey(PostGalleryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostGalleryFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings are shared only within one PostGalleryFragment injection.
   */
  @FragmentScoped
  @Subcomponent
  public interface PostGalleryFragmentSubcomponent extends AndroidInjector<PostGalleryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostGalleryFragment> {}
  }
}
