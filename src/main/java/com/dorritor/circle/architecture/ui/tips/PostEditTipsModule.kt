/*
 * Adds PostEditTipsViewModel to the ViewModel map keyed by its class, so a map-backed factory can
 * build it through its injected constructor.
 */
package com.dorritor.circle.architecture.ui.tips

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class PostEditTipsModule {

    @ViewModelKey(PostEditTipsViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindPostEditTipsViewModel(viewModel: PostEditTipsViewModel): ViewModel
}
