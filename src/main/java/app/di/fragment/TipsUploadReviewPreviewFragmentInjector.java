/*
 * Assigns the injected ViewModelProvider.Factory directly to the preview fragment's
 * viewModelFactory field, with no null check, so a null overwrites any earlier factory.
 */
package app.di.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.tips.review.preview.TipsUploadReviewPreviewFragment;

import dagger.MembersInjector;

public abstract class TipsUploadReviewPreviewFragmentInjector implements MembersInjector {
    public static void injectViewModelFactory(TipsUploadReviewPreviewFragment fragment,
            ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
