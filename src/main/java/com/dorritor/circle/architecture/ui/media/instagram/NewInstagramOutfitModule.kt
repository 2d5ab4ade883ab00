/*
 * Dagger module for the Instagram outfit flow: it registers InstagramGalleryViewModel in the
 * ViewModel map and generates fragment-scoped injectors for the gallery fragment and for the two
 * connect fragments that ConnectInstagramModule also contributes.
 */
package com.dorritor.circle.architecture.ui.media.instagram

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import com.dorritor.circle.ui.user.connect.instagram.ConnectInstagramHybridFragment
import com.dorritor.circle.ui.user.connect.instagram.ConnectingInstagramFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class NewInstagramOutfitModule {

    /**
     * Adds the ViewModel to the multibound map under its class key, so code that reads the map can
     * build it with its injected use cases.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InstagramGalleryViewModel::class)
    internal abstract fun bindInstagramGalleryViewModel(viewModel: InstagramGalleryViewModel): ViewModel

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeNewInstagramOutfitFragment(): InstagramGalleryFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeConnectInstagramHybridFragment(): ConnectInstagramHybridFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeConnectingInstagramFragment(): ConnectingInstagramFragment
}
