/*
 * Registers the data-download screen with Dagger. The companion supplies a DataDownLoadRepository
 * wrapping RenleRiaService. DataDownLoadViewModel goes into the ViewModel map under its own class.
 * A fragment-scoped injector is generated for DataDownLoadFragment.
 */
package com.dorritor.circle.architecture.ui.setting.dataDownload

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.repositories.setting.datadownload.DataDownLoadRepository
import com.dorritor.circle.architecture.data.repositories.setting.datadownload.DefaultDataDownLoadRepository
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
abstract class DataDownLoadModule {

    @Module
    companion object {
        /**
         * The method is unscoped, so every injection point gets a fresh
         * DefaultDataDownLoadRepository.
         */
        @Provides
        @JvmStatic
        fun provideDataDownLoadRepository(
            api: RenleRiaService,
        ): DataDownLoadRepository = DefaultDataDownLoadRepository(api)
    }

    @Binds
    @IntoMap
    @ViewModelKey(DataDownLoadViewModel::class)
    abstract fun bindDataDownLoadViewModel(viewModel: DataDownLoadViewModel): ViewModel


    /**
     * Fragment injection happens through the subcomponent that dagger-android generates from this
     * method.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeDataDownLoadFragment(): DataDownLoadFragment
}
