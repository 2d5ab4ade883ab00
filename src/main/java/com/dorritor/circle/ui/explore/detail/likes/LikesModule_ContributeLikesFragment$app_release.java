/*
 * Registers LikesFragment with Dagger Android's injector map. The module declares a
 * fragment-scoped subcomponent, and the @Binds method puts that subcomponent's factory into a map
 * keyed by LikesFragment.class, where a dispatching injector looks it up when the fragment asks to
 * be injected.
 */
package com.dorritor.circle.ui.explore.detail.likes;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        LikesModule_ContributeLikesFragment$app_release.LikesFragmentSubcomponent.class
    }
)
public abstract class LikesModule_ContributeLikesFragment$app_release {
    // The private constructor and abstract class mean the module is never instantiated; Dagger
    // only reads its annotations and abstract binding.
    private LikesModule_ContributeLikesFragment$app_release() {}

    @Binds
    @IntoMap
    @ClassKey(LikesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LikesFragmentSubcomponent.Factory builder);

    /**
     * Subcomponent for {@code LikesFragment}.
     */
    @FragmentScoped
    @Subcomponent
    public interface LikesFragmentSubcomponent extends AndroidInjector<LikesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LikesFragment> {
        }
    }
}
