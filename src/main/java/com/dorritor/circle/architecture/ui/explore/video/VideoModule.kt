/*
 * Dagger module for the video screens. It registers five fragments for dagger-android injection,
 * each scoped with @FragmentScoped. It also adds five ViewModel classes to the multibound
 * ViewModel map, keyed by their class, so an injected ViewModelProvider.Factory can build any of
 * them by class.
 */
package com.dorritor.circle.architecture.ui.explore.video

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
internal abstract class VideoModule {

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeVideoListFragment(): VideoListFragment

    @Binds
    @IntoMap
    @ViewModelKey(VideoListViewModel::class)
    abstract fun bindVideoListViewModel(viewModel: VideoListViewModel): ViewModel

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeVideoDetailFragment(): VideoDetailFragment

    @Binds
    @IntoMap
    @ViewModelKey(VideoDetailViewModel::class)
    abstract fun bindVideoDetailViewModel(viewModel: VideoDetailViewModel): ViewModel

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeVideoDetailTabContainerFragment(): VideoDetailTabContainerFragment

    @Binds
    @IntoMap
    @ViewModelKey(VideoDetailTabContainerViewModel::class)
    abstract fun bindVideoDetailTabContainerViewModel(viewModel: VideoDetailTabContainerViewModel): ViewModel

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeVideoDetailItemTabFragment(): VideoDetailItemTabFragment

    @Binds
    @IntoMap
    @ViewModelKey(VideoDetailItemViewModel::class)
    abstract fun bindVideoDetailItemViewModel(viewModel: VideoDetailItemViewModel): ViewModel

    /**
     * Same map entry pattern; VideoOutfitsAdapter takes this view model as a constructor argument.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VideoDetailOutfitViewModel::class)
    abstract fun bindVideoDetailOutfitViewModel(viewModel: VideoDetailOutfitViewModel): ViewModel

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeVideoFloatingTabOutfitFragment(): VideoDetailOutfitTabFragment

}
