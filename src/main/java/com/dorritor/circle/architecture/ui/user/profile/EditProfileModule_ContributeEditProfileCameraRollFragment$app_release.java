/*
 * Lets EditProfileCameraRollFragment receive its dependencies through Dagger. A fragment-scoped
 * subcomponent is declared for that fragment type. Its factory is bound into a class-keyed
 * multibound map, where an injector finds it by the fragment's class and creates a subcomponent
 * per fragment instance.
 */
package com.dorritor.circle.architecture.ui.user.profile;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.user.profile.edit.cameraroll.EditProfileCameraRollFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EditProfileModule_ContributeEditProfileCameraRollFragment$app_release.EditProfileCameraRollFragmentSubcomponent.class)
public abstract class EditProfileModule_ContributeEditProfileCameraRollFragment$app_release {

    private EditProfileModule_ContributeEditProfileCameraRollFragment$app_release() {
    }

    @FragmentScoped
    @Subcomponent
    public interface EditProfileCameraRollFragmentSubcomponent extends AndroidInjector<EditProfileCameraRollFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EditProfileCameraRollFragment> {
        }
    }

    /**
     * The map key has to be the exact fragment class. A lookup for a subclass would not find this
     * entry through the key alone.
     */
    @Binds
    @IntoMap
    @ClassKey(EditProfileCameraRollFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditProfileCameraRollFragmentSubcomponent.Factory builder);

}
