/*
 * Wires the edit-review screen into Dagger: a fragment-scoped injector for its fragment, and its
 * view model in the class-keyed ViewModel map.
 */
package com.dorritor.circle.architecture.ui.tips.review.edit

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class EditTipsReviewModule {
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeTipsOutfitUploadReviewFragment(): EditTipsUploadReviewFragment

    /**
     * A factory that looks up this class in the map gets an injected instance back.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EditTipsUploadReviewViewModel::class)
    abstract fun bindTipsOutFitUploadReviewViewModel(viewModel: EditTipsUploadReviewViewModel): ViewModel
}
