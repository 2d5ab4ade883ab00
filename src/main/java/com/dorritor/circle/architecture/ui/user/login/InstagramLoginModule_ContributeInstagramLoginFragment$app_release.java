/*
 * Registers how InstagramLoginFragment gets its fields injected. The module declares a
 * fragment-scoped subcomponent and adds that subcomponent's factory to a Dagger map keyed by the
 * fragment class. An injector can then look up the factory by the fragment's class and create a
 * subcomponent for that fragment instance.
 */
package com.dorritor.circle.architecture.ui.user.login;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = InstagramLoginModule_ContributeInstagramLoginFragment$app_release.InstagramLoginFragmentSubcomponent.class)
public abstract class InstagramLoginModule_ContributeInstagramLoginFragment$app_release {

    private InstagramLoginModule_ContributeInstagramLoginFragment$app_release() {
    }

    @FragmentScoped
    @Subcomponent
    public interface InstagramLoginFragmentSubcomponent extends AndroidInjector<InstagramLoginFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InstagramLoginFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(InstagramLoginFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InstagramLoginFragmentSubcomponent.Factory builder);

}
