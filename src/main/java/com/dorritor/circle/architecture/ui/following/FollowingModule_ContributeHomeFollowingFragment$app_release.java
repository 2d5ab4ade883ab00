/*
 * Registers HomeFollowingFragment with dagger.android: the module installs a fragment-scoped
 * subcomponent and binds that subcomponent's factory into the injector map under the fragment's
 * class, so injecting the fragment looks up this entry and builds a subcomponent for it.
 */
package com.dorritor.circle.architecture.ui.following;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FollowingModule_ContributeHomeFollowingFragment$app_release.HomeFollowingFragmentSubcomponent.class)
public abstract class FollowingModule_ContributeHomeFollowingFragment$app_release {
    private FollowingModule_ContributeHomeFollowingFragment$app_release() {
    }

    /**
     * This subcomponent is the {@link AndroidInjector} for {@link HomeFollowingFragment}.
     */
    @Subcomponent
    @FragmentScoped
    public interface HomeFollowingFragmentSubcomponent extends AndroidInjector<HomeFollowingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeFollowingFragment> {
        }
    }

    /**
     * Each class key may appear only once in the map; a second binding for HomeFollowingFragment
     * fails the Dagger build.
     */
    @Binds
    @ClassKey(HomeFollowingFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFollowingFragmentSubcomponent.Factory factory);
}
