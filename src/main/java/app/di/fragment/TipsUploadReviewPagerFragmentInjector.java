/*
 * Static helpers that assign injected values directly to the review pager fragment's
 * analyticsHelper and viewModelFactory fields. The class is abstract and has no instance state.
 */
package app.di.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.tips.review.preview.TipsUploadReviewPagerFragment;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import dagger.MembersInjector;

public abstract class TipsUploadReviewPagerFragmentInjector implements MembersInjector {
    /**
     * Plain assignment with no null check, so a null replaces any earlier value.
     */
    public static void injectAnalyticsHelper(TipsUploadReviewPagerFragment fragment, AnalyticsHelper analyticsHelper) {
        fragment.analyticsHelper = analyticsHelper;
    }

    public static void injectViewModelFactory(TipsUploadReviewPagerFragment fragment,
            ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
