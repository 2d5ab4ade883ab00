/*
 * Lets EditLocationFragment be field-injected. A fragment-scoped subcomponent is declared for it,
 * and that subcomponent's factory is placed in a Dagger multibound map under
 * EditLocationFragment's class key. An injector can resolve the factory by class and build a
 * subcomponent for each fragment instance.
 */
package com.dorritor.circle.architecture.ui.user.profile;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.user.profile.location.EditLocationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EditProfileModule_ContributeEditLocationFragment$app_release.EditLocationFragmentSubcomponent.class)
public abstract class EditProfileModule_ContributeEditLocationFragment$app_release {

    private EditProfileModule_ContributeEditLocationFragment$app_release() {
    }

    @FragmentScoped
    @Subcomponent
    public interface EditLocationFragmentSubcomponent extends AndroidInjector<EditLocationFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EditLocationFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(EditLocationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditLocationFragmentSubcomponent.Factory builder);

}
