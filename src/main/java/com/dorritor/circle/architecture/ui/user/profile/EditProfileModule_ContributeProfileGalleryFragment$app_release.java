/*
 * Registers injection for ProfileGalleryFragment, imported from a different package tree than this
 * module. A fragment-scoped subcomponent is declared for the fragment, and its factory is bound
 * into a multibound map under the fragment's class key. An injector can look the factory up by
 * class and build one subcomponent for each fragment instance.
 */
package com.dorritor.circle.architecture.ui.user.profile;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.user.profile.photo.gallery.ProfileGalleryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EditProfileModule_ContributeProfileGalleryFragment$app_release.ProfileGalleryFragmentSubcomponent.class)
public abstract class EditProfileModule_ContributeProfileGalleryFragment$app_release {

    private EditProfileModule_ContributeProfileGalleryFragment$app_release() {
    }

    @FragmentScoped
    @Subcomponent
    public interface ProfileGalleryFragmentSubcomponent extends AndroidInjector<ProfileGalleryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileGalleryFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ProfileGalleryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileGalleryFragmentSubcomponent.Factory builder);

}
