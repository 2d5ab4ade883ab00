/*
 * Static helpers that each store one dependency on a MainActivity, taking the target first and the
 * value second. The deep-link dispatcher and the view-model factory are written straight into the
 * activity's fields. The privacy SDK instead goes through the activity's own setter, so any logic
 * in that setter runs during injection.
 */
package app.navigation2;

import androidx.lifecycle.ViewModelProvider;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.dorritor.circle.architecture.deeplink.MainDeepLinkDispatcher;
import com.dorritor.circle.ui.main.MainActivity;

import dagger.MembersInjector;

public abstract class MainActivityBinder implements MembersInjector {

	public static void setDeeplink(MainActivity propertyTarget, MainDeepLinkDispatcher propertyValue) {
		propertyTarget.deepLinkDispatcher = propertyValue;
	}

	public static void setPrivacySdk(MainActivity propertyTarget, OTPublishersHeadlessSDK propertyValue) {
		propertyTarget.setPrivacySdk(propertyValue);
	}

	public static void setViewModelFactory(MainActivity propertyTarget, ViewModelProvider.Factory propertyValue) {
		propertyTarget.viewModelFactory = propertyValue;
	}

}
