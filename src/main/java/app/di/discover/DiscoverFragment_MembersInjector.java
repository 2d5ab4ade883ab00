/*
 * Static helpers that write dependencies straight into a DiscoverFragment's fields. Each one
 * assigns a single field with no null check, so the fragment's fields must be visible to this
 * package.
 */
package app.di.discover;

import androidx.lifecycle.ViewModelProvider;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.dorritor.circle.architecture.ui.discover.DiscoverFragment;

import dagger.MembersInjector;

public abstract class DiscoverFragment_MembersInjector implements MembersInjector {
    public static void injectOtPublishersSdk(DiscoverFragment instance, OTPublishersHeadlessSDK otPublishersHeadlessSdk) {
        instance.otPublishersHeadlessSdk = otPublishersHeadlessSdk;
    }

    public static void injectViewModelFactory(DiscoverFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
