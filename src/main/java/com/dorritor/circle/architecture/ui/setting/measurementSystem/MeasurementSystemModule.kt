/*
 * Wires the measurement system settings screen into Dagger. It generates an injector for
 * MeasurementSystemFragment scoped to the fragment, puts MeasurementSystemViewModel into the view
 * model map under its class key, and provides MeasurementSystemRepository as a
 * DefaultMeasurementSystemRepository built from the API service and shared preference storage.
 */
package com.dorritor.circle.architecture.ui.setting.measurementSystem

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.data.repositories.setting.measurementsystem.DefaultMeasurementSystemRepository
import com.dorritor.circle.architecture.data.repositories.setting.measurementsystem.MeasurementSystemRepository
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class MeasurementSystemModule {
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeMeasurementSystemFragment(): MeasurementSystemFragment

    /**
     * Adds the view model to a Dagger multibound map keyed by MeasurementSystemViewModel::class,
     * so code that injects that map can build it by class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MeasurementSystemViewModel::class)
    abstract fun bindMeasurementSystemViewModel(viewModel: MeasurementSystemViewModel): ViewModel


    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideLanguageRepository(
            api: RenleRiaService,
            sharedPreferenceStorage: SharedPreferenceStorage

        ): MeasurementSystemRepository {
            return DefaultMeasurementSystemRepository(api, sharedPreferenceStorage)
        }
    }

}
