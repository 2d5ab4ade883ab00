/*
 * Dagger module for the likes screen: it generates a fragment-scoped Android injector for
 * LikesFragment and adds LikesViewModel to the ViewModel map under its class key.
 */
package com.dorritor.circle.ui.explore.detail.likes

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class LikesModule {

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeLikesFragment(): LikesFragment

    @ViewModelKey(LikesViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindLikesViewModel(viewModel: LikesViewModel): ViewModel

}
