/*
 * Registers injection for ProfileCameraFragment, which comes from a different package tree than
 * this module. The module declares a fragment-scoped subcomponent for it and places the
 * subcomponent's factory in a class-keyed multibound map. An injector can then locate the factory
 * by fragment class and create a subcomponent per instance.
 */
package com.dorritor.circle.architecture.ui.user.profile;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.user.profile.photo.camera.ProfileCameraFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EditProfileModule_ContributeProfileCameraFragment$app_release.ProfileCameraFragmentSubcomponent.class)
public abstract class EditProfileModule_ContributeProfileCameraFragment$app_release {

    private EditProfileModule_ContributeProfileCameraFragment$app_release() {
    }

    @FragmentScoped
    @Subcomponent
    public interface ProfileCameraFragmentSubcomponent extends AndroidInjector<ProfileCameraFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileCameraFragment> {
        }
    }

    /**
     * The factory is exposed through the wildcard map value type, so a map of factories for
     * different fragment types can hold it.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileCameraFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileCameraFragmentSubcomponent.Factory builder);

}
