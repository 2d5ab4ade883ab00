/*
 * Injects a ViewModelProvider.Factory into the upload review fragment by assigning it straight to
 * the fragment's viewModelFactory field, with no checks or caching.
 */
package app.outfit.review;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.post.upload.review.post.PostOutfitUploadReviewFragment;

import app.di.FragmentInjector;

public abstract class PostOutfitUploadReviewFragment_MembersInjector implements FragmentInjector {
  public static void injectViewModelFactory(PostOutfitUploadReviewFragment postOutfitUploadReviewFragment, ViewModelProvider.Factory factory) {
    postOutfitUploadReviewFragment.viewModelFactory = factory;
  }
}
