package app.injection.ootd;

import androidx.lifecycle.h0_2;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.dorritor.circle.architecture.ui.ootd.OotdHomeFragment;

import injectors.MembersInjector;

/**
 * Assigns the fragment's fields directly; values are set as given, with no null checks.
 */
public abstract class OotdHomeFragmentMembersInjector implements MembersInjector {
    public static void injectOtSdk(OotdHomeFragment ootdHomeFragment, OTPublishersHeadlessSDK oTPublishersHeadlessSDK) {
        ootdHomeFragment.otPublishersHeadlessSDK = oTPublishersHeadlessSDK;
    }

    /**
     * Replaces any factory already set on the fragment.
     */
    public static void injectViewModelFactory(OotdHomeFragment ootdHomeFragment, h0_2.c_2 factory) {
        ootdHomeFragment.viewModelFactory = factory;
    }
}
