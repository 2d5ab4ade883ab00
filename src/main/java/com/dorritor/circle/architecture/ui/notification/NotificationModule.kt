/*
 * Dagger wiring for the notification screen: it registers NotificationViewModel in the ViewModel
 * map, supplies a NotificationRepository and generates an injector for NotificationHomeFragment.
 */
package com.dorritor.circle.architecture.ui.notification

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.repositories.notification.DefaultNotificationRepository
import com.dorritor.circle.architecture.data.repositories.notification.NotificationRepository
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class NotificationModule {

    /**
     * Adds NotificationViewModel to the multibound ViewModel map under its class key, where a
     * factory can look it up by class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NotificationViewModel::class)
    abstract fun bindNotificationViewModel(viewModel: NotificationViewModel): ViewModel

    @Module
    companion object {
        /**
         * Each injection builds a new DefaultNotificationRepository on RenleRiaService, since no
         * scope is set.
         */
        @Provides
        @JvmStatic
        fun provideNotificationRepository(api: RenleRiaService): NotificationRepository {
            return DefaultNotificationRepository(api)
        }
    }

    /**
     * Generates a subcomponent that injects NotificationHomeFragment, scoped to that fragment.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeNotificationHomeFragment(): NotificationHomeFragment
}
