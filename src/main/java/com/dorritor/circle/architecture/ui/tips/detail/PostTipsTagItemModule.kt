/*
 * Builds the Dagger bindings for the tips tag-item detail flow. Each of the eight
 * @ContributesAndroidInjector methods generates a fragment-scoped subcomponent that injects one
 * fragment. Each of the nine @Binds @IntoMap methods adds a view model to the ViewModel map, keyed
 * by its class, so it can be looked up by that class. The companion supplies the search
 * repository, built on the RenleRiaService API.
 */
package com.dorritor.circle.architecture.ui.tips.detail

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.repositories.search.DefaultPostAndProfileSearchRepository
import com.dorritor.circle.architecture.data.repositories.search.PostAndProfileSearchRepository
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import com.dorritor.circle.architecture.ui.media.BaseGallerySharedViewModel
import com.dorritor.circle.architecture.ui.media.camera.CameraConfirmFragment
import com.dorritor.circle.architecture.ui.media.camera.CameraFragment
import com.dorritor.circle.architecture.ui.media.camera.CameraViewModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixSharedViewModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.image.SolmeRixImageFromLocalFragment
import com.dorritor.circle.architecture.ui.tag.detail.manual.image.SolmeRixImageFromLocalViewModel
import com.dorritor.circle.architecture.ui.tag.detail.search.brand.SearchBrandBottomSheetFragment
import com.dorritor.circle.architecture.ui.tag.detail.search.brand.SearchBrandBottomSheetViewModel
import com.dorritor.circle.architecture.ui.tips.detail.filter.PostTipsFilterDialogFragment
import com.dorritor.circle.architecture.ui.tips.detail.filter.PostTipsFilterViewModel
import com.dorritor.circle.architecture.ui.tips.detail.manual.PostTipsSolmeRixFragment
import com.dorritor.circle.architecture.ui.tips.detail.manual.PostTipsSolmeRixViewModel
import com.dorritor.circle.architecture.ui.tips.detail.search.PostTipsItemDetailSearchFragment
import com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
abstract class PostTipsTagItemModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeTagItemDetailFragment(): TipsTagItemDetailFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeTagItemDetailSearchFragment(): PostTipsItemDetailSearchFragment

    @ViewModelKey(TipsTagItemDetailViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindTipsTagItemDetailViewModel(
        tagItemDetailViewModel: TipsTagItemDetailViewModel
    ): ViewModel

    @ViewModelKey(TipsTagItemDetailSearchViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindTipsTagItemDetailSearchViewModel(
        tagItemDetailSearchViewModel: TipsTagItemDetailSearchViewModel
    ): ViewModel

    /**
     * Pairs with the SearchBrandBottomSheetFragment injector further down; the fragment and its
     * view model are registered independently.
     */
    @ViewModelKey(SearchBrandBottomSheetViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSearchBrandBottomSheetViewModel(
        searchBrandBottomSheetViewModel: SearchBrandBottomSheetViewModel
    ): ViewModel

    /**
     * The local-image picker fragment and its view model, bound next, form one pair in this graph.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeSolmeRixImageFromLocalFragment(): SolmeRixImageFromLocalFragment

    @ViewModelKey(SolmeRixImageFromLocalViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSolmeRixImageFromLocalViewModel(
        solmeRixImageFromLocalViewModel: SolmeRixImageFromLocalViewModel
    ): ViewModel

    /**
     * The camera fragment gets its view model from the CameraViewModel entry below.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeCameraFragment(): CameraFragment

    @ViewModelKey(CameraViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindCameraViewModel(
        cameraViewModel: CameraViewModel
    ): ViewModel

    /**
     * CameraConfirmFragment gets an injector here, but this module adds no view model entry for
     * it.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeCameraConfirmFragment(): CameraConfirmFragment

    /**
     * The filter dialog's view model is bound next under PostTipsFilterViewModel's class key.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributePostFilterDialogFragment(): PostTipsFilterDialogFragment

    @ViewModelKey(PostTipsFilterViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindTipsPostFilterViewModel(
        tipsPostFilterViewModel: PostTipsFilterViewModel
    ): ViewModel

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeSearchBrandBottomSheetFragment(): SearchBrandBottomSheetFragment

    /**
     * The manual-entry fragment has two view model entries, the base shared one and the
     * screen-specific one, so either can be requested from the map.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeSolmeRixFragment(): PostTipsSolmeRixFragment

    /**
     * Keyed by the base class itself, so a lookup for BaseSolmeRixSharedViewModel returns this
     * instance type and not PostTipsSolmeRixViewModel.
     */
    @ViewModelKey(BaseSolmeRixSharedViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindBaseSolmeRixSharedViewModel(
        baseSolmeRixSharedViewModel: BaseSolmeRixSharedViewModel
    ): ViewModel

    @ViewModelKey(PostTipsSolmeRixViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindTipsSolmeRixViewModel(
        solmeRixViewModel: PostTipsSolmeRixViewModel
    ): ViewModel

    /**
     * Binds the base gallery view model by its own class key, which lets the camera and image
     * screens in this graph request it from the map.
     */
    @ViewModelKey(BaseGallerySharedViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindBaseGallerySharedViewModel(
        baseGallerySharedViewModel: BaseGallerySharedViewModel
    ): ViewModel

    @Module
    companion object {
        @JvmStatic
        @Provides
        fun providePostAndProfileRepository(
            api:RenleRiaService
        ): PostAndProfileSearchRepository {
            // The method has no scope annotation, so each injection request builds a new
            // DefaultPostAndProfileSearchRepository around the given service.
            return DefaultPostAndProfileSearchRepository(api)
        }
    }
}
