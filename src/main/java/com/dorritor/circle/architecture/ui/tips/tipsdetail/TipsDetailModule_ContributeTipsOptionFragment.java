/*
 * Registers a Dagger subcomponent that injects TipsOptionFragment and adds its factory, keyed by
 * that fragment's class, to the injector map that dagger.android consults. Installing this module
 * in a component is what makes TipsOptionFragment injectable there. The private constructor keeps
 * the class abstract-only.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.tips.tipsdetail.option.TipsOptionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TipsDetailModule_ContributeTipsOptionFragment.TipsOptionFragmentSubcomponent.class)
public abstract class TipsDetailModule_ContributeTipsOptionFragment {
    private TipsDetailModule_ContributeTipsOptionFragment() {}

    /**
     * Maps TipsOptionFragment to this subcomponent's Factory; another binding with the same class
     * key in one component is rejected as a duplicate key.
     */
    @Binds
    @IntoMap
    @ClassKey(TipsOptionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TipsOptionFragmentSubcomponent.Factory builder);

    /**
     * Each injected TipsOptionFragment gets a new subcomponent instance, and FragmentScoped
     * bindings are shared only within that instance.
     */
    @FragmentScoped
    @Subcomponent
    public interface TipsOptionFragmentSubcomponent extends AndroidInjector<TipsOptionFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TipsOptionFragment> {}
    }
}
