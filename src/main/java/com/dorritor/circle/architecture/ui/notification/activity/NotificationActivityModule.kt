/*
 * Dagger wiring for the notification activity screen: it puts NotificationActivityViewModel into
 * the ViewModel map, generates a fragment-scoped injector for NotificationActivityFragment, and
 * builds the repository from the API service.
 */
package com.dorritor.circle.architecture.ui.notification.activity

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.repositories.notification.activity.DefaultNotificationActivityRepository
import com.dorritor.circle.architecture.data.repositories.notification.activity.NotificationActivityRepository
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
abstract class NotificationActivityModule {

    @ViewModelKey(NotificationActivityViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindNotificationActivityViewModel(viewModel: NotificationActivityViewModel): ViewModel

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeNotificaitonActivityFragment(): NotificationActivityFragment

    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideNotificationActivityRepository(api: RenleRiaService): NotificationActivityRepository =
            DefaultNotificationActivityRepository(api)
    }
}
