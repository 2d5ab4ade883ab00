/*
 * Wires the search result screen: the companion module supplies VeldeNixRepository as a
 * VeldeNixRepositoryDefault built on RenleRiaService, while the abstract bindings put
 * VeldeNixResultViewModel into the ViewModel map and generate a fragment-scoped injector for
 * VeldeNixResultFragment.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.repositories.veldenix.VeldeNixRepository
import com.dorritor.circle.architecture.data.repositories.veldenix.VeldeNixRepositoryDefault
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class VeldeNixResultModule {
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideSearchRepository(api: RenleRiaService): VeldeNixRepository =
            VeldeNixRepositoryDefault(api)
    }

    @ViewModelKey(VeldeNixResultViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindVeldeNixResultViewModel(viewModel: VeldeNixResultViewModel): ViewModel

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeVeldeNixResultFragment(): VeldeNixResultFragment
}
