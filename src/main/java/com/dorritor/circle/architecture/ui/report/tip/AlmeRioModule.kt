/*
 * Dagger wiring for AlmeRioFragment: a fragment-scoped injector, AlmeRioSelectionViewModel in the
 * ViewModel map by its class key, and a DefaultReportRepository provider.
 */
package com.dorritor.circle.architecture.ui.report.tip

import almerio.AlmeRioSelectionViewModel
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.repositories.report.DefaultReportRepository
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import kotlin.jvm.JvmStatic

@Module
abstract class AlmeRioModule {

    /**
     * Gives AlmeRioFragment its own injector, scoped to the fragment's lifetime.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeReportFragment(): AlmeRioFragment

    @ViewModelKey(AlmeRioSelectionViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindReportViewModel(viewModel: AlmeRioSelectionViewModel): ViewModel

    /**
     * Companion Module with JvmStatic so Dagger calls the provider statically.
     */
    @Module
    companion object {

        /**
         * Exposes the concrete DefaultReportRepository type rather than ReportRepository, so it
         * only satisfies requests for that class; with no scope, each request builds a new
         * instance.
         */
        @Provides
        @JvmStatic
        fun provideReportRepository(
            api: RenleRiaService
        ): DefaultReportRepository {
            return DefaultReportRepository(api)
        }
    }
}
