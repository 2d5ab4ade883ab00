/*
 * Declares Dagger bindings for the item detail screens. It generates an injector for each of three
 * fragments, scoped to FragmentScoped, and adds three view models to a multibound map keyed by
 * their class.
 */
package com.dorritor.circle.architecture.ui.explore.item

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import com.dorritor.circle.architecture.ui.explore.item.comment.ItemCommentFragment
import com.dorritor.circle.architecture.ui.explore.item.comment.ItemCommentViewModel
import com.dorritor.circle.architecture.ui.explore.item.comment.detail.ItemCommentDetailFragment
import com.dorritor.circle.architecture.ui.explore.item.comment.detail.ItemCommentDetailViewModel
import itemdetail.ItemDetailViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class ItemDetailModule {
    /**
     * Dagger generates a subcomponent for each such method, so each fragment instance gets its own
     * injector and scope.
     */
    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeItemDetailFragment(): ItemDetailFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeItemCommentFragment(): ItemCommentFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeItemCommentDetailFragment(): ItemCommentDetailFragment

    @ViewModelKey(ItemDetailViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindItemDetailViewModel(viewModel: ItemDetailViewModel): ViewModel

    @ViewModelKey(ItemCommentViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindItemCommentViewModel(viewModel: ItemCommentViewModel): ViewModel

    @ViewModelKey(ItemCommentDetailViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindItemCommentDetailViewModel(viewModel: ItemCommentDetailViewModel): ViewModel
}
