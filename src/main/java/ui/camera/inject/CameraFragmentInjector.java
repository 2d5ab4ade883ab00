/*
 * Static member-injection helpers that write an AnalyticsHelper and a ViewModelProvider.Factory
 * straight into a CameraFragment's fields. Each call overwrites the earlier value without a null
 * check.
 */
package ui.camera.inject;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import com.dorritor.circle.architecture.ui.media.camera.CameraFragment;

import app.di.FragmentInjector;

public abstract class CameraFragmentInjector implements FragmentInjector {
    public static void  injectConfig(CameraFragment cameraFragment, AnalyticsHelper analyticsHelper) {
        cameraFragment.analyticsHelper = analyticsHelper;
    }

    public static void   injectViewModelFactory(CameraFragment cameraFragment, ViewModelProvider.Factory factory) {
        cameraFragment.viewModelFactory = factory;
    }
}
