/*
 * Static helpers that each write one dependency directly into a BaseTipsUploadReviewFragment
 * field: the AnalyticsHelper, the SDK instance and the ViewModelProvider.Factory. They keep no
 * state and touch separate fields, so they can be called in any order.
 */
package app.injection.tips2;

import androidx.lifecycle.ViewModelProvider;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.dorritor.circle.architecture.ui.tips.review.base.BaseTipsUploadReviewFragment;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import dagger.MembersInjector;

public abstract class BaseTipsUploadReviewFragmentMembersInjector implements MembersInjector {
    /**
     * Sets only the analyticsHelper field; nothing is checked for null.
     */
    public static void injectDependency(BaseTipsUploadReviewFragment baseTipsUploadReviewFragment, AnalyticsHelper analyticsHelper) {
        baseTipsUploadReviewFragment.analyticsHelper = analyticsHelper;
    }

    public static void injectOtSdk(BaseTipsUploadReviewFragment baseTipsUploadReviewFragment, OTPublishersHeadlessSDK oTPublishersHeadlessSDK) {
        baseTipsUploadReviewFragment.otPublishersHeadlessSDK = oTPublishersHeadlessSDK;
    }

    public static void injectViewModelFactory(BaseTipsUploadReviewFragment baseTipsUploadReviewFragment, ViewModelProvider.Factory factory) {
        baseTipsUploadReviewFragment.viewModelFactory = factory;
    }
}
