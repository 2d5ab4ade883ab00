/*
 * Binds DeviceMappingViewModel into Dagger's multibound ViewModel map, keyed by its own class, so
 * code that reads that map can create it with its injected use case.
 */
package com.dorritor.circle.architecture.ui.splash

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class DeviceMappingModule {

    @ViewModelKey(DeviceMappingViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindDeviceMappingViewModel(deviceMappingViewModel: DeviceMappingViewModel): ViewModel


}
