/*
 * Dagger wiring for ReportFragment: a fragment-scoped injector for it, and ReportViewModel added
 * to the multibound ViewModel map under its class key.
 */
package com.dorritor.circle.architecture.ui.report

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.repositories.report.DefaultReportRepository
import com.dorritor.circle.architecture.data.repositories.report.ReportRepository
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import kotlin.jvm.JvmStatic

@Module
abstract class ReportModule {

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeReportFragment(): ReportFragment

    /**
     * Dagger builds ReportViewModel through its injectable constructor; a second binding under
     * this same key in one component would fail as a duplicate map key.
     */
    @ViewModelKey(ReportViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindReportViewModel(viewModel: ReportViewModel): ViewModel

    /**
     * The companion is itself a Module, and JvmStatic lets Dagger call the provider without a
     * companion instance.
     */
    @Module
    companion object {

        /**
         * Binds the ReportRepository interface to DefaultReportRepository over RenleRiaService; a
         * fresh instance per injection, since no scope is declared.
         */
        @Provides
        @JvmStatic
        fun provideReportRepository(
            api:RenleRiaService
        ): ReportRepository {
            return DefaultReportRepository(api)
        }
    }
}
