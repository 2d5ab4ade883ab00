/*
 * Registers the injector for PostTipsActivity: its subcomponent factory is bound into the
 * class-keyed map of AndroidInjector factories. The activity-scoped subcomponent merges ten
 * modules covering the tutorial, library, preview, tag adding, tagged items, review, location
 * search and upload-review preview. The list overlaps with PostEditTipsActivity's on
 * SearchLocationModule and TipsUploadReviewPreviewModule, yet scoped objects live per
 * subcomponent, so nothing scoped is shared between the two activities.
 */
package com.dorritor.circle.architecture.di;

import com.dorritor.circle.architecture.ui.post.upload.SearchLocationModule;
import com.dorritor.circle.architecture.ui.tips.PostTipsActivity;
import com.dorritor.circle.architecture.ui.tips.PostTipsModule;
import com.dorritor.circle.architecture.ui.tips.addtags.PostTipsAddTagsModule;
import com.dorritor.circle.architecture.ui.tips.addtags.fragmentItem.PostTipsItemModule;
import com.dorritor.circle.architecture.ui.tips.detail.PostTipsTagItemModule;
import com.dorritor.circle.architecture.ui.tips.library.PostTipsLibraryModule;
import com.dorritor.circle.architecture.ui.tips.preview.PostTipsPreviewModule;
import com.dorritor.circle.architecture.ui.tips.review.post.PostTipsReviewModule;
import com.dorritor.circle.architecture.ui.tips.review.preview.TipsUploadReviewPreviewModule;
import com.dorritor.circle.architecture.ui.tips.tutorial.PostTipsTutorialModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_PostTipsActivity$app_release.PostTipsActivitySubcomponent.class)
public abstract class ActivityBindingModule_PostTipsActivity$app_release {
  private ActivityBindingModule_PostTipsActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(PostTipsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostTipsActivitySubcomponent.Factory builder);

  /**
   * All ten modules are merged into one graph: a type bound by two of them, or by one of them and
   * the parent, is a duplicate-binding error at build time, and every type injected anywhere in
   * this activity must be bound by one of them or by the parent.
   */
  @Subcomponent(modules = {
      PostTipsTutorialModule.class,
      PostTipsModule.class,
      PostTipsLibraryModule.class,
      PostTipsPreviewModule.class,
      PostTipsAddTagsModule.class,
      PostTipsItemModule.class,
      PostTipsTagItemModule.class,
      PostTipsReviewModule.class,
      SearchLocationModule.class,
      TipsUploadReviewPreviewModule.class,
  })
  @ActivityScoped
  public interface PostTipsActivitySubcomponent extends AndroidInjector<PostTipsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostTipsActivity> {
    }
  }
}
