/*
 * Dagger wiring for the comment screen: puts CommentViewModel into the ViewModel map and generates
 * an injector for CommentFragment.
 */
package com.dorritor.circle.architecture.ui.comment

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class CommentModule {
    /**
     * The class key lets a map-based ViewModel factory return CommentViewModel when it is
     * requested by class.
     */
    @ViewModelKey(CommentViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindUserProfileViewModel(viewModel: CommentViewModel): ViewModel

    /**
     * Generates a fragment-scoped subcomponent, so FragmentScoped bindings live as long as one
     * CommentFragment injection.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeCommentFragment(): CommentFragment
}
