/*
 * Lets EditProfileFragment be field-injected. A fragment-scoped subcomponent is declared for it,
 * and its factory is added to a multibound map keyed by EditProfileFragment's class. An injector
 * can pick the factory by class and build one subcomponent for each fragment.
 */
package com.dorritor.circle.architecture.ui.user.profile;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.user.profile.edit.EditProfileFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EditProfileModule_ContributeEditProfileFragment$app_release.EditProfileFragmentSubcomponent.class)
public abstract class EditProfileModule_ContributeEditProfileFragment$app_release {

    private EditProfileModule_ContributeEditProfileFragment$app_release() {
    }

    @FragmentScoped
    @Subcomponent
    public interface EditProfileFragmentSubcomponent extends AndroidInjector<EditProfileFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EditProfileFragment> {
        }
    }

    /**
     * Binding the same class key a second time, in this module or another installed alongside it,
     * would make Dagger reject the map.
     */
    @Binds
    @IntoMap
    @ClassKey(EditProfileFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditProfileFragmentSubcomponent.Factory builder);

}
