package app.di.discover;

import androidx.lifecycle.h0_2;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.dorritor.circle.architecture.ui.discover.DiscoverFragment;

import kc.a_2;

/**
 * Static field setters only; they write the fragment's fields directly, so those fields must stay
 * non-private.
 */
public abstract class DiscoverFragment_MembersInjector implements a_2 {
    public static void injectOtPublishersSdk(DiscoverFragment instance, OTPublishersHeadlessSDK otPublishersHeadlessSdk) {
        instance.otPublishersHeadlessSdk = otPublishersHeadlessSdk;
    }

    /**
     * Overwrites any factory already assigned, without checking for null.
     */
    public static void injectViewModelFactory(DiscoverFragment instance, h0_2.c_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
