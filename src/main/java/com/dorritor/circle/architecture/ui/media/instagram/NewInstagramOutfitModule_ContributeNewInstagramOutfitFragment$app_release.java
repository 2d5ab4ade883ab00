/*
 * Registers the Dagger subcomponent that injects InstagramGalleryFragment. Its factory is bound
 * into the class-keyed map of AndroidInjector factories, and injection finds it under
 * InstagramGalleryFragment.class.
 */
package com.dorritor.circle.architecture.ui.media.instagram;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NewInstagramOutfitModule_ContributeNewInstagramOutfitFragment$app_release.InstagramGalleryFragmentSubcomponent.class)
public abstract class NewInstagramOutfitModule_ContributeNewInstagramOutfitFragment$app_release {
  private NewInstagramOutfitModule_ContributeNewInstagramOutfitFragment$app_release() {}

  /**
   * The map key is InstagramGalleryFragment.class, not the class named in this module's title, so
   * lookup follows the annotation.
   */
  @Binds
  @IntoMap
  @ClassKey(InstagramGalleryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InstagramGalleryFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings are shared only within one InstagramGalleryFragment injection.
   */
  @FragmentScoped
  @Subcomponent
  public interface InstagramGalleryFragmentSubcomponent extends AndroidInjector<InstagramGalleryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InstagramGalleryFragment> {}
  }
}
