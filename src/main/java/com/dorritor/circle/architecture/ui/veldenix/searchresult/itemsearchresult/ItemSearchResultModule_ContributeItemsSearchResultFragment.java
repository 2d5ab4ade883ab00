/*
 * Registers, in Dagger's class-keyed multibinding map, an injector factory for
 * ItemsSearchResultFragment, backed by a fragment-scoped subcomponent declared inside the module.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult.itemsearchresult;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger module that registers the injector factory for {@link ItemsSearchResultFragment}.
 */
@dagger.Module(subcomponents = ItemSearchResultModule_ContributeItemsSearchResultFragment.ItemsSearchResultFragmentSubcomponent.class)
public abstract class ItemSearchResultModule_ContributeItemsSearchResultFragment {

    /**
     * The private constructor keeps the module from being instantiated, since it only carries
     * abstract bindings.
     */
    private ItemSearchResultModule_ContributeItemsSearchResultFragment() {}

    /**
     * Puts the subcomponent factory into the map under the fragment's class, so injection for that
     * fragment finds it by class lookup.
     */
    @Binds
    @ClassKey(ItemsSearchResultFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ItemsSearchResultFragmentSubcomponent.Factory builder);

    @FragmentScoped
    @Subcomponent
    public interface ItemsSearchResultFragmentSubcomponent extends AndroidInjector<ItemsSearchResultFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ItemsSearchResultFragment> {}
    }
}
