/*
 * Registers PostOutfitUploadReviewFragment, from the review post package, in Dagger's Android
 * injector map. The @IntoMap binding keys the fragment class to a fragment-scoped subcomponent
 * factory. A DispatchingAndroidInjector uses that factory to build the subcomponent and inject the
 * fragment.
 */
package com.dorritor.circle.architecture.ui.post.upload;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.post.upload.review.post.PostOutfitUploadReviewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UploadOutfitModule_ContributePostOutfitUploadReviewFragment$app_release.PostOutfitUploadReviewFragmentSubcomponent.class)
public abstract class UploadOutfitModule_ContributePostOutfitUploadReviewFragment$app_release {
  /**
   * Private constructor blocks instantiation; the module only declares an abstract binding.
   */
  private UploadOutfitModule_ContributePostOutfitUploadReviewFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(PostOutfitUploadReviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostOutfitUploadReviewFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface PostOutfitUploadReviewFragmentSubcomponent extends AndroidInjector<PostOutfitUploadReviewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostOutfitUploadReviewFragment> {}
  }
}
