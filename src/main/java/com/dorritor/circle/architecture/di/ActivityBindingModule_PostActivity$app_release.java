/*
 * Registers the injector for PostActivity: its subcomponent factory goes into the class-keyed map
 * of AndroidInjector factories. The activity-scoped subcomponent merges nine modules covering
 * media, drafts, image processing, item tags, outfit upload and location and hashtag search.
 * MediaModule and TagItemModule are also listed for MainActivity, but each subcomponent builds its
 * own bindings from them, so scoped objects are not shared between the two activities.
 */
package com.dorritor.circle.architecture.di;

import com.dorritor.circle.architecture.ui.media.MediaModule;
import com.dorritor.circle.architecture.ui.media.instagram.NewInstagramOutfitModule;
import com.dorritor.circle.architecture.ui.post.PostActivity;
import com.dorritor.circle.architecture.ui.post.PostHomeModule;
import com.dorritor.circle.architecture.ui.post.draft.PostDraftModule;
import com.dorritor.circle.architecture.ui.post.process.ProcessImageModule;
import com.dorritor.circle.architecture.ui.post.upload.SearchHashTagModule;
import com.dorritor.circle.architecture.ui.post.upload.SearchLocationModule;
import com.dorritor.circle.architecture.ui.post.upload.UploadOutfitModule;
import com.dorritor.circle.architecture.ui.tag.TagItemModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_PostActivity$app_release.PostActivitySubcomponent.class)
public abstract class ActivityBindingModule_PostActivity$app_release {
  private ActivityBindingModule_PostActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(PostActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostActivitySubcomponent.Factory builder);

  /**
   * All nine modules share one graph, so none may bind the same type as another or as the parent
   * component.
   */
  @Subcomponent(modules = {
      PostHomeModule.class,
      MediaModule.class,
      PostDraftModule.class,
      ProcessImageModule.class,
      TagItemModule.class,
      NewInstagramOutfitModule.class,
      UploadOutfitModule.class,
      SearchLocationModule.class,
      SearchHashTagModule.class,
  })
  @ActivityScoped
  public interface PostActivitySubcomponent extends AndroidInjector<PostActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostActivity> {
    }
  }
}
