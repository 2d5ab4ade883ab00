/*
 * Dagger module for the profile editing screens. It generates injectors for the edit, camera,
 * gallery, location and camera-roll fragments and adds their three view models to the class-keyed
 * ViewModel map. It also supplies the edit-profile and edit-location repositories, so any
 * injection of EditProfileRepository or EditLocationRepository in this graph gets the default
 * implementation built from the API service and the application object.
 */
package com.dorritor.circle.architecture.ui.user.profile

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.repositories.user.profile.edit.DefaultEditLocationRepository
import com.dorritor.circle.architecture.data.repositories.user.profile.edit.DefaultEditprofileRepository
import com.dorritor.circle.architecture.data.repositories.user.profile.edit.EditLocationRepository
import com.dorritor.circle.architecture.data.repositories.user.profile.edit.EditProfileRepository
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import com.dorritor.circle.architecture.ui.user.profile.edit.EditProfileFragment
import com.dorritor.circle.architecture.ui.user.profile.edit.EditProfileViewModel
import com.dorritor.circle.architecture.ui.user.profile.edit.cameraroll.EditProfileCameraRollFragment
import com.dorritor.circle.architecture.ui.user.profile.edit.cameraroll.EditProfileCameraRollViewModel
import com.dorritor.circle.architecture.ui.user.profile.location.EditLocationFragment
import com.dorritor.circle.architecture.ui.user.profile.location.EditLocationViewModel
import com.dorritor.circle.ui.user.profile.photo.camera.ProfileCameraFragment
import com.dorritor.circle.ui.user.profile.photo.gallery.ProfileGalleryFragment

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
abstract class EditProfileModule {

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeEditProfileFragment(): EditProfileFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeProfileCameraFragment(): ProfileCameraFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeProfileGalleryFragment(): ProfileGalleryFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeEditLocationFragment(): EditLocationFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeEditProfileCameraRollFragment(): EditProfileCameraRollFragment

    /**
     * Keyed by class, so a factory that reads the map can build each view model with its injected
     * dependencies.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EditProfileViewModel::class)
    abstract fun bindEditProfileViewModel(viewModel: EditProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditProfileCameraRollViewModel::class)
    abstract fun bindEditProfileCameraRollViewModel(viewModel: EditProfileCameraRollViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditLocationViewModel::class)
    abstract fun bindEditLocationViewModel(viewModel: EditLocationViewModel): ViewModel

    @Module
    companion object {
        /**
         * This has no scope annotation, so each injection point gets a new
         * DefaultEditprofileRepository.
         */
        @Provides
        @JvmStatic fun bindEditProfileRepository(api: RenleRiaService, application: MainApplication): EditProfileRepository = DefaultEditprofileRepository(api, application)

        /**
         * This is likewise unscoped, so each request builds a new DefaultEditLocationRepository.
         */
        @Provides
        @JvmStatic fun bindEditProfileLocationRepository(api: RenleRiaService, application: MainApplication): EditLocationRepository = DefaultEditLocationRepository(api, application)

    }

}
