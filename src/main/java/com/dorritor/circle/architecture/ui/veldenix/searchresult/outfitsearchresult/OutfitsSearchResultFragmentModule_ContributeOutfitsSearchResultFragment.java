/*
 * Registers, in Dagger's class-keyed multibinding map, an injector factory for
 * OutfitsSearchResultFragment, backed by a fragment-scoped subcomponent nested in the module.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult.outfitsearchresult;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger module that registers the injector factory for {@link OutfitsSearchResultFragment}.
 */
@dagger.Module(subcomponents = OutfitsSearchResultFragmentModule_ContributeOutfitsSearchResultFragment.OutfitsSearchResultFragmentSubcomponent.class)
public abstract class OutfitsSearchResultFragmentModule_ContributeOutfitsSearchResultFragment {

    /**
     * The private constructor stops instantiation, because the module holds only abstract
     * bindings.
     */
    private OutfitsSearchResultFragmentModule_ContributeOutfitsSearchResultFragment() {}

    /**
     * Binds the nested subcomponent factory under OutfitsSearchResultFragment's class key, which
     * is how injection for that fragment locates it.
     */
    @Binds
    @ClassKey(OutfitsSearchResultFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OutfitsSearchResultFragmentSubcomponent.Factory builder);

    /**
     * Bindings marked FragmentScoped are shared within one instance of this subcomponent.
     */
    @FragmentScoped
    @Subcomponent
    public interface OutfitsSearchResultFragmentSubcomponent extends AndroidInjector<OutfitsSearchResultFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OutfitsSearchResultFragment> {}
    }
}
