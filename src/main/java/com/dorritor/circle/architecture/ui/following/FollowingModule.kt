/*
 * Dagger module for the following feed. It registers HomeFollowingFragment for injection in
 * fragment scope, and puts HomeFollowingViewModel into the ViewModel map. It also provides
 * FeedRepository as a DefaultFeedRepository built over the injected api service.
 */
package com.dorritor.circle.architecture.ui.following

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.repositories.feed.DefaultFeedRepository
import com.dorritor.circle.architecture.data.repositories.feed.FeedRepository
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * This is a Dagger module. We use this to bind our Fragment class to its corresponding [ViewModel]
 */
@Module
abstract class FollowingModule {
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeHomeFollowingFragment(): HomeFollowingFragment

    @Binds
    @IntoMap
    @ViewModelKey(HomeFollowingViewModel::class)
    abstract fun bindFeedViewModel(viewModel: HomeFollowingViewModel): ViewModel

    @Module
    companion object {
        @Provides
        @JvmStatic
        fun bindFeedRepository(api: RenleRiaService): FeedRepository {
            return DefaultFeedRepository(api)
        }
    }
}
