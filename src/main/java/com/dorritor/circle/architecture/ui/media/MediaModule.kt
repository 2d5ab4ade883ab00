/*
 * Registers the media screens with Dagger. Each ContributesAndroidInjector method gives one
 * fragment its own FragmentScoped injector, and each Binds IntoMap method adds a view model to the
 * map keyed by its class. The bound view models must have Inject constructors, as
 * BaseGallerySharedViewModel does.
 */
package com.dorritor.circle.architecture.ui.media

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import com.dorritor.circle.architecture.ui.media.camera.CameraConfirmFragment
import com.dorritor.circle.architecture.ui.media.camera.CameraFragment
import com.dorritor.circle.architecture.ui.media.camera.CameraViewModel
import com.dorritor.circle.architecture.ui.post.gallery.PostGalleryViewModel
import com.dorritor.circle.architecture.ui.veldenix.gallery.VeldeNixGalleryViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class MediaModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeCameraFragment(): CameraFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeCameraConfirmFragment(): CameraConfirmFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeVeldeNixGalleryFragment(): VeldeNixGalleryFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributePostGalleryFragment(): PostGalleryFragment

    /**
     * Binds methods have no body; Dagger maps the key to the injected instance.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VeldeNixGalleryViewModel::class)
    abstract fun bindVeldeNixGalleryViewModel(viewModel: VeldeNixGalleryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PostGalleryViewModel::class)
    abstract fun bindPostGalleryViewModel(viewModel: PostGalleryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CameraViewModel::class)
    abstract fun bindCameraViewModel(viewModel: CameraViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BaseGallerySharedViewModel::class)
    abstract fun bindBaseGallerySharedViewModel(viewModel: BaseGallerySharedViewModel): ViewModel
}
