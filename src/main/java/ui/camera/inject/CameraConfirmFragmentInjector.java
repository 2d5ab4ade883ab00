/*
 * Static member-injection helpers that write an AnalyticsHelper and a ViewModelProvider.Factory
 * straight into a CameraConfirmFragment's fields. Each call overwrites the earlier value without a
 * null check.
 */
package ui.camera.inject;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import com.dorritor.circle.architecture.ui.media.camera.CameraConfirmFragment;

import app.di.FragmentInjector;

public abstract class CameraConfirmFragmentInjector implements FragmentInjector {
    public static void  injectConfig(CameraConfirmFragment cameraFragment, AnalyticsHelper analyticsHelper) {
        cameraFragment.analyticsHelper = analyticsHelper;
    }

    public static void   injectViewModelFactory(CameraConfirmFragment cameraFragment, ViewModelProvider.Factory factory) {
        cameraFragment.viewModelFactory = factory;
    }
}
