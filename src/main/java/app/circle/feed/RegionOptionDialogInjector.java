/*
 * Static member-injection steps for RegionOptionDiaLogFragment. One writes an AnalyticsHelper into
 * the fragment and the other writes a ViewModelProvider.Factory. Each step sets a different field,
 * so they can run in either order.
 */
package app.circle.feed;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import androidx.lifecycle.ViewModelProvider;
import com.dorritor.circle.architecture.ui.recommenduser.RegionOptionDiaLogFragment;
import app.di.FragmentInjector;

public abstract class RegionOptionDialogInjector implements FragmentInjector {
    /**
     * The method stores the analytics helper in the fragment's analyticsHelper field, whatever its
     * name suggests.
     */
    public static void injectLocale(RegionOptionDiaLogFragment regionOptionDiaLogFragment,
                                    AnalyticsHelper analyticsHelper) {
        regionOptionDiaLogFragment.analyticsHelper = analyticsHelper;
    }

    public static void injectCallback(RegionOptionDiaLogFragment regionOptionDiaLogFragment,
                                      ViewModelProvider.Factory factory) {
        regionOptionDiaLogFragment.viewModelFactory = factory;
    }
}
