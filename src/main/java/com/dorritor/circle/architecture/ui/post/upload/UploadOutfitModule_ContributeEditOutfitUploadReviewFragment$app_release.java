/*
 * Registers EditOutfitUploadReviewFragment, from the review edit package, in Dagger's Android
 * injector map. The @IntoMap binding keys that fragment class to a fragment-scoped subcomponent
 * factory. A DispatchingAndroidInjector then uses that factory to build a subcomponent and inject
 * the fragment.
 */
package com.dorritor.circle.architecture.ui.post.upload;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.post.upload.review.edit.EditOutfitUploadReviewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UploadOutfitModule_ContributeEditOutfitUploadReviewFragment$app_release.EditOutfitUploadReviewFragmentSubcomponent.class)
public abstract class UploadOutfitModule_ContributeEditOutfitUploadReviewFragment$app_release {
  /**
   * Private constructor blocks instantiation; the module only declares an abstract binding.
   */
  private UploadOutfitModule_ContributeEditOutfitUploadReviewFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(EditOutfitUploadReviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditOutfitUploadReviewFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface EditOutfitUploadReviewFragmentSubcomponent extends AndroidInjector<EditOutfitUploadReviewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditOutfitUploadReviewFragment> {}
  }
}
