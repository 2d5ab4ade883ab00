/*
 * Gives ItemDetailFragment its own injector subcomponent and adds that subcomponent's factory to
 * the class-keyed injector map.
 */
package com.dorritor.circle.architecture.ui.explore.item;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ItemDetailModule_ContributeItemDetailFragment$app_release.ItemDetailFragmentSubcomponent.class
)
public abstract class ItemDetailModule_ContributeItemDetailFragment$app_release {
  private ItemDetailModule_ContributeItemDetailFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(ItemDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ItemDetailModule_ContributeItemDetailFragment$app_release.ItemDetailFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface ItemDetailFragmentSubcomponent extends AndroidInjector<ItemDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ItemDetailFragment> {
    }
  }
}
