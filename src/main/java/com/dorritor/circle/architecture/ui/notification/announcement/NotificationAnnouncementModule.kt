/*
 * Dagger module for the announcement screens. It generates Android injectors for the list and
 * detail fragments and adds both view models to the ViewModel map keyed by class. It also provides
 * the repository built from the API service.
 */
package com.dorritor.circle.architecture.ui.notification.announcement

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.repositories.notification.announcement.AnnouncementInformationRepository
import com.dorritor.circle.architecture.data.repositories.notification.announcement.DefaultAnnouncementInformationRepository
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import com.dorritor.circle.architecture.ui.notification.announcement.detail.AnnouncementDetailFragment
import com.dorritor.circle.architecture.ui.notification.announcement.detail.AnnouncementDetailViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class NotificationAnnouncementModule {
    /**
     * Each generated subcomponent is fragment scoped, so its scoped bindings live as long as one
     * fragment instance.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeAnnouncementFragment(): NotificationAnnouncementFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeAnnouncementDetailFragment(): AnnouncementDetailFragment

    @ViewModelKey(NotificationAnnouncementViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindAnnouncementViewModel(viewModel: NotificationAnnouncementViewModel): ViewModel

    @ViewModelKey(AnnouncementDetailViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindAnnouncementDetailViewModel(viewModel: AnnouncementDetailViewModel): ViewModel

    @Module
    companion object {
        @Provides
        @JvmStatic
        fun bindAnnouncementInformationRepository(api: RenleRiaService): AnnouncementInformationRepository {
            return DefaultAnnouncementInformationRepository(api)
        }
    }
}
