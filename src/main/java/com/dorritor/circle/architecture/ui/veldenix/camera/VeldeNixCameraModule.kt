/*
 * Registers the camera screens with Dagger. It generates fragment-scoped injectors for the camera
 * and camera-confirm fragments, and adds VeldeNixCameraViewModel to the ViewModel map under its
 * class key, so a factory built from that map can create it.
 */
package com.dorritor.circle.architecture.ui.veldenix.camera

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class VeldeNixCameraModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeVeldeNixCameraFragment(): VeldeNixCameraFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeVeldeNixCameraConfirmFragment(): VeldeNixCameraConfirmFragment
    
    /**
     * Keyed by class, so any ViewModelProvider that uses the map factory and asks for
     * VeldeNixCameraViewModel receives this constructor-injected instance.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VeldeNixCameraViewModel::class)
    abstract fun bindCameraViewModel(viewModel: VeldeNixCameraViewModel): ViewModel
}
