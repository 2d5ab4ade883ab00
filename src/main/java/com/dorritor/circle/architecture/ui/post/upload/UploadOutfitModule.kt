/*
 * Dagger module for the outfit upload review screens. It adds two view models to the ViewModel
 * map, keyed by class, and generates injectors for the post and edit review fragments, each with
 * fragment-scoped bindings.
 */
package com.dorritor.circle.architecture.ui.post.upload

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import com.dorritor.circle.architecture.ui.post.upload.review.edit.EditOutfitUploadReviewFragment
import com.dorritor.circle.architecture.ui.post.upload.review.edit.EditOutfitUploadReviewViewModel
import com.dorritor.circle.architecture.ui.post.upload.review.post.PostOutfitUploadReviewFragment
import app.outfit.review.BrilaVelViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class UploadOutfitModule {
    /**
     * The map key is BrilaVelViewModel::class, so a factory must request that class to get this
     * instance.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BrilaVelViewModel::class)
    abstract fun bindPostOutfitUploadReviewViewModel(viewModel: BrilaVelViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditOutfitUploadReviewViewModel::class)
    abstract fun bindEditOutfitUploadReviewViewModel(viewModel: EditOutfitUploadReviewViewModel): ViewModel

    /**
     * ContributesAndroidInjector generates a subcomponent that injects this fragment's members,
     * and FragmentScoped bindings inside it live as long as that fragment's injector.
     */
    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributePostOutfitUploadReviewFragment(): PostOutfitUploadReviewFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeEditOutfitUploadReviewFragment(): EditOutfitUploadReviewFragment
}
