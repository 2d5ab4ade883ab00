/*
 * Dagger Android injector type for PushNotificationSettingFragment, with a nested factory that
 * creates one injector per fragment.
 */
package com.dorritor.circle.architecture.ui.setting.push;

import dagger.android.AndroidInjector;

public interface PushNotificationSettingFragmentSubcomponent extends AndroidInjector<PushNotificationSettingFragment> {
  interface Factory extends AndroidInjector.Factory<PushNotificationSettingFragment> {
  }
}
