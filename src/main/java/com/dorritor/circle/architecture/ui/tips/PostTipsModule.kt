/*
 * Adds PostTipsViewModel to the Dagger ViewModel map under its class key, and its injected
 * constructor supplies SharedPreferenceStorage.
 */
package com.dorritor.circle.architecture.ui.tips

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class PostTipsModule {

    @ViewModelKey(PostTipsViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindPostTipsViewModel(viewModel: PostTipsViewModel): ViewModel

}
