/*
 * Static helpers that store a view-model factory and a headless publishers SDK instance into
 * fields of a ChangeLocationFragment.
 */
package changelocation;

import androidx.lifecycle.ViewModelProvider;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.dorritor.circle.architecture.ui.ootd.changelocation.ChangeLocationFragment;

import app.di.FragmentInjector;

/**
 * Both methods write straight into the fragment's fields, so they must run before the fragment
 * reads those fields.
 */
public abstract class ChangeLocationFragmentInjector implements FragmentInjector {
    public static void injectViewModelFactory(ChangeLocationFragment component, ViewModelProvider.Factory factory) {
        component.I0 = factory;
    }

    public static void injectSdk(ChangeLocationFragment component, OTPublishersHeadlessSDK sdk) {
        component.H0 = sdk;
    }
}
