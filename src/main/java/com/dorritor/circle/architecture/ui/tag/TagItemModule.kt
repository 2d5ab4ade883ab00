/*
 * Declares the wiring for the tag screens and their view models. There are nine abstract
 * contribute functions, each returning a fragment type, and nine abstract bind functions, each
 * taking a concrete view model and returning it as the base ViewModel type. The only function with
 * a body is the companion provider, which builds the closet data source from the service. None of
 * these functions is called inside this class, so the declarations serve only as signatures for
 * whatever processes the module.
 */
package com.dorritor.circle.architecture.ui.tag

import androidx.lifecycle.ViewModel
import app.explore.body.FunctionObserver
import app.closet.api.MyClosetDataSource
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailFragment
import com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailViewModel
import com.dorritor.circle.architecture.ui.tag.detail.filter.PostFilterDialogFragment
import com.dorritor.circle.architecture.ui.tag.detail.filter.PostFilterViewModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixFragment
import com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixViewModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixSharedViewModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.image.SolmeRixImageFromLocalFragment
import com.dorritor.circle.architecture.ui.tag.detail.manual.image.SolmeRixImageFromLocalViewModel
import com.dorritor.circle.architecture.ui.tag.detail.search.ItemDetailSearchFragment
import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel
import com.dorritor.circle.architecture.ui.tag.detail.search.brand.SearchBrandBottomSheetFragment
import com.dorritor.circle.architecture.ui.tag.detail.search.brand.SearchBrandBottomSheetViewModel
import com.dorritor.circle.architecture.ui.tag.detail.search.option.ProfileOptionViewModel
import com.dorritor.circle.architecture.ui.tag.detail.search.option.ProfileSearchBrandDialogFragment
import com.dorritor.circle.architecture.ui.tag.detail.search.option.ProfileSearchGenderDiaLogFragment

abstract class TagItemModule {

    /**
     * Some declarations are internal and others public; that visibility controls whether code
     * outside this module can see each signature.
     */
    abstract fun contributeTagItemFragment(): TagItemFragment

    internal abstract fun contributeTagItemDetailFragment(): TagItemDetailFragment

    internal abstract fun contributePostFilterDialogFragment(): PostFilterDialogFragment

    abstract fun contributeSolmeRixFragment(): SolmeRixFragment

    abstract fun contributeSolmeRixImageFromLocalFragment(): SolmeRixImageFromLocalFragment

    /**
     * The function name says TagItemDetailSearchFragment, but the declared return type is
     * ItemDetailSearchFragment, and the return type is what the declaration provides.
     */
    internal abstract fun contributeTagItemDetailSearchFragment(): ItemDetailSearchFragment

    abstract fun contributeSearchBrandBottomSheetFragment(): SearchBrandBottomSheetFragment

    abstract fun contributeProfileSearchBrandDialogFragment(): ProfileSearchBrandDialogFragment

    abstract fun contributeProfileSearchGenderDialogFragment(): ProfileSearchGenderDiaLogFragment

    /**
     * Each bind function widens its parameter to ViewModel, so the concrete class can be looked up
     * under the base type.
     */
    internal abstract fun bindTagItemViewModel(viewModel: TagItemViewModel): ViewModel

    internal abstract fun bindTagItemDetailViewModel(viewModel: TagItemDetailViewModel): ViewModel

    abstract fun bindSolmeRixViewModel(viewModel: SolmeRixViewModel): ViewModel

    internal abstract fun bindSolmeRixImageFromLocalViewModel(viewModel: SolmeRixImageFromLocalViewModel): ViewModel

    internal abstract fun bindProfileOptionViewModel(viewModel: ProfileOptionViewModel): ViewModel

    abstract fun bindPostFilterViewModel(viewModel: PostFilterViewModel): ViewModel

    internal abstract fun bindTagItemDetailSearchViewModel(viewModel: TagItemDetailSearchViewModel): ViewModel

    internal abstract fun bindSearchBrandBottomSheetViewModel(viewModel: SearchBrandBottomSheetViewModel): ViewModel

    /**
     * The shared base view model is bound in the same way as the screen-specific ones.
     */
    internal abstract fun bindBaseSolmeRixSharedViewModel(viewModel: BaseSolmeRixSharedViewModel): ViewModel

    companion object {
        /**
         * JvmStatic exposes the provider as a static method on TagItemModule itself, so Java
         * callers do not need the Companion instance.
         */
        @JvmStatic
        fun providePostAndProfileRepository(api: RenleRiaService): MyClosetDataSource =
            FunctionObserver(api)
    }
}
