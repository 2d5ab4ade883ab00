/*
 * Registers a Dagger subcomponent for TipsDetailFragment and adds its factory, keyed by the
 * fragment's class, to the map that dagger.android searches when a fragment asks to be injected.
 * The module class cannot be instantiated; only its abstract binding and nested subcomponent
 * matter.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TipsDetailModule_ContributeTipsDetailFragment$app_release.TipsDetailFragmentSubcomponent.class)
public abstract class TipsDetailModule_ContributeTipsDetailFragment$app_release {
    private TipsDetailModule_ContributeTipsDetailFragment$app_release() {}

    /**
     * Uses the TipsDetailFragment class as the map key; a second entry for that key in the same
     * component would fail as a duplicate.
     */
    @Binds
    @IntoMap
    @ClassKey(TipsDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TipsDetailFragmentSubcomponent.Factory builder);

    /**
     * The Factory creates one subcomponent instance per injection, so FragmentScoped bindings
     * inside it are shared only within that injection.
     */
    @FragmentScoped
    @Subcomponent
    public interface TipsDetailFragmentSubcomponent extends AndroidInjector<TipsDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TipsDetailFragment> {}
    }
}
