/*
 * Registers ExploreHomeFragment with Dagger Android's injector map. The module declares a
 * fragment-scoped subcomponent whose factory the @Binds method adds to a map keyed by the fragment
 * class, so a dispatching injector can create a subcomponent and inject the fragment.
 */
package com.dorritor.circle.ui.explore.popular;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        ExploreHomeModule_ContributeExploreHomeFragment$app_release.ExploreHomeFragmentSubcomponent.class
    }
)
public abstract class ExploreHomeModule_ContributeExploreHomeFragment$app_release {
    private ExploreHomeModule_ContributeExploreHomeFragment$app_release() {}

    // The @ClassKey value is the key the dispatching injector looks up, so it must be
    // ExploreHomeFragment.class for injection of that fragment to reach this subcomponent's
    // factory.
    @Binds
    @IntoMap
    @ClassKey(ExploreHomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ExploreHomeFragmentSubcomponent.Factory builder);

    /**
     * Subcomponent for {@code ExploreHomeFragment}.
     */
    @FragmentScoped
    @Subcomponent
    public interface ExploreHomeFragmentSubcomponent extends AndroidInjector<ExploreHomeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ExploreHomeFragment> {
        }
    }
}
