/*
 * Static helpers that write dependencies straight into two OotdHomeFragment fields, one field per
 * method, with no state of their own.
 */
package app.injection.ootd;

import androidx.lifecycle.ViewModelProvider;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.dorritor.circle.architecture.ui.ootd.OotdHomeFragment;

import dagger.MembersInjector;

public abstract class OotdHomeFragmentMembersInjector implements MembersInjector {
    /**
     * Assigns the value as given, with no null check; a later call overwrites it.
     */
    public static void injectOtSdk(OotdHomeFragment ootdHomeFragment, OTPublishersHeadlessSDK oTPublishersHeadlessSDK) {
        ootdHomeFragment.otPublishersHeadlessSDK = oTPublishersHeadlessSDK;
    }

    public static void injectViewModelFactory(OotdHomeFragment ootdHomeFragment, ViewModelProvider.Factory factory) {
        ootdHomeFragment.viewModelFactory = factory;
    }
}
