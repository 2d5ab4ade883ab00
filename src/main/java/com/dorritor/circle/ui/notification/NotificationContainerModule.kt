/*
 * Registers a Dagger Android injector for NotificationContainerFragment, scoped per fragment, so
 * that fragment receives its dependencies through injection.
 */
package com.dorritor.circle.ui.notification

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.ui.notification.container.NotificationContainerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class NotificationContainerModule {

  @ContributesAndroidInjector
  @FragmentScoped
  internal abstract fun contributeNotificationContainerFragment(): NotificationContainerFragment
}
