/*
 * Static Dagger member-injection hooks that write a ViewModelProvider.Factory and an
 * AnalyticsHelper straight into fields of an InstagramGalleryFragment. Each sets one field and
 * neither reads the other's, so they may run in either order.
 */
package app.injection.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import com.dorritor.circle.architecture.ui.media.instagram.InstagramGalleryFragment;

import dagger.MembersInjector;

public abstract class InstagramGalleryMembersInjector implements MembersInjector<InstagramGalleryFragment> {

    public static void injectViewModelFactory(InstagramGalleryFragment feed,
            ViewModelProvider.Factory factory) {
        feed.viewModelFactory = factory;
    }

    public static void injectTracker(InstagramGalleryFragment feed,
            AnalyticsHelper analyticsHelper) {
        feed.analyticsHelper = analyticsHelper;
    }
}
