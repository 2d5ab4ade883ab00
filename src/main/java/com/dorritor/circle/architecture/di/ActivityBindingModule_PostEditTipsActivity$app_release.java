/*
 * Registers the injector for PostEditTipsActivity: the subcomponent factory is bound under the
 * activity's class key. The activity-scoped subcomponent merges four modules for editing a tips
 * review, location search, the upload-review preview and the activity itself. SearchLocationModule
 * and TipsUploadReviewPreviewModule are also listed for PostTipsActivity, but each subcomponent
 * has its own instance graph built from them.
 */
package com.dorritor.circle.architecture.di;

import com.dorritor.circle.architecture.ui.post.upload.SearchLocationModule;
import com.dorritor.circle.architecture.ui.tips.PostEditTipsActivity;
import com.dorritor.circle.architecture.ui.tips.PostEditTipsModule;
import com.dorritor.circle.architecture.ui.tips.review.edit.EditTipsReviewModule;
import com.dorritor.circle.architecture.ui.tips.review.preview.TipsUploadReviewPreviewModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_PostEditTipsActivity$app_release.PostEditTipsActivitySubcomponent.class)
public abstract class ActivityBindingModule_PostEditTipsActivity$app_release {
  private ActivityBindingModule_PostEditTipsActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(PostEditTipsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostEditTipsActivitySubcomponent.Factory builder);

  @Subcomponent(modules = {
      EditTipsReviewModule.class,
      SearchLocationModule.class,
      TipsUploadReviewPreviewModule.class,
      PostEditTipsModule.class,
  })
  @ActivityScoped
  public interface PostEditTipsActivitySubcomponent extends AndroidInjector<PostEditTipsActivity> {
    // create binds the PostEditTipsActivity being injected into the subcomponent before any of its
    // scoped objects are made.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostEditTipsActivity> {
    }
  }
}
