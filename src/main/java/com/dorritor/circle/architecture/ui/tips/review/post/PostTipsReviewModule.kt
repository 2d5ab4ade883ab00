/*
 * Dagger module that puts PostTipsUploadReviewViewModel into the ViewModel map under its class
 * key, and generates a fragment-scoped Android injector for PostTipsUploadReviewFragment so that
 * fragment can receive its dependencies.
 */
package com.dorritor.circle.architecture.ui.tips.review.post

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class PostTipsReviewModule {
    @ViewModelKey(PostTipsUploadReviewViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindTipsOutFitUploadReviewViewModel(viewModel: PostTipsUploadReviewViewModel): ViewModel

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeTipsOutfitUploadReviewFragment(): PostTipsUploadReviewFragment

}
