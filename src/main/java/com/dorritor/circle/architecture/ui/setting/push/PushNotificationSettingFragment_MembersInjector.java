/*
 * Writes the given ViewModelProvider.Factory straight into the fragment's viewModelProvider field,
 * so that field cannot be private; the value is assigned without any check.
 */
package com.dorritor.circle.architecture.ui.setting.push;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public abstract class PushNotificationSettingFragment_MembersInjector implements MembersInjector<PushNotificationSettingFragment> {
  public static void injectViewModelProvider(PushNotificationSettingFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
