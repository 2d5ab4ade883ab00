/*
 * Static member-injection helpers for TipsListSortBottomSheetFragment. One sets its analytics
 * helper and the other its view model factory; they touch different fields, so they can run in
 * either order.
 */
package app.tips;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import com.dorritor.circle.architecture.ui.tips.list.TipsListSortBottomSheetFragment;

import dagger.MembersInjector;

public abstract class TipsListSortBottomSheetFragmentInjector implements MembersInjector {

    public static void injectSortAdapter(
            TipsListSortBottomSheetFragment instance, AnalyticsHelper analyticsHelper) {
        // Only the analyticsHelper field is assigned here.
        instance.analyticsHelper = analyticsHelper;
    }

    public static void injectViewModelFactory(
            TipsListSortBottomSheetFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
