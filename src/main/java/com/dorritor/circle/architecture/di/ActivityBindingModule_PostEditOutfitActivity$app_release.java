/*
 * Registers the injector for PostEditOutfitActivity through the class-keyed factory map. Its
 * activity-scoped subcomponent uses exactly the upload, location-search and hashtag-search modules
 * that PostActivity also lists, without the media, draft or image-processing ones, so only
 * bindings from those three modules and the parent are available to it.
 */
package com.dorritor.circle.architecture.di;

import com.dorritor.circle.architecture.ui.post.PostEditOutfitActivity;
import com.dorritor.circle.architecture.ui.post.upload.SearchHashTagModule;
import com.dorritor.circle.architecture.ui.post.upload.SearchLocationModule;
import com.dorritor.circle.architecture.ui.post.upload.UploadOutfitModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_PostEditOutfitActivity$app_release.PostEditOutfitActivitySubcomponent.class)
public abstract class ActivityBindingModule_PostEditOutfitActivity$app_release {
  private ActivityBindingModule_PostEditOutfitActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(PostEditOutfitActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostEditOutfitActivitySubcomponent.Factory builder);

  /**
   * A type bound only in a module that PostActivity adds, such as MediaModule, cannot be injected
   * here unless it is added to this list.
   */
  @Subcomponent(modules = {
      UploadOutfitModule.class,
      SearchLocationModule.class,
      SearchHashTagModule.class,
  })
  @ActivityScoped
  public interface PostEditOutfitActivitySubcomponent extends AndroidInjector<PostEditOutfitActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostEditOutfitActivity> {
    }
  }
}
