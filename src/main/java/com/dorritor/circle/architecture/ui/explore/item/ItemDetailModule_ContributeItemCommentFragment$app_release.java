/*
 * Makes ItemCommentFragment injectable by dagger.android, pairing that fragment class with a
 * factory for its own fragment-scoped subcomponent.
 */
package com.dorritor.circle.architecture.ui.explore.item;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.explore.item.comment.ItemCommentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ItemDetailModule_ContributeItemCommentFragment$app_release.ItemCommentFragmentSubcomponent.class
)
public abstract class ItemDetailModule_ContributeItemCommentFragment$app_release {
  private ItemDetailModule_ContributeItemCommentFragment$app_release() {
  }

  /**
   * Binding the concrete Factory as AndroidInjector.Factory<?> under the ItemCommentFragment.class
   * key lets one map hold factories for different fragment types. A second entry for the same key
   * would make the map binding fail.
   */
  @Binds
  @IntoMap
  @ClassKey(ItemCommentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ItemDetailModule_ContributeItemCommentFragment$app_release.ItemCommentFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface ItemCommentFragmentSubcomponent extends AndroidInjector<ItemCommentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ItemCommentFragment> {
    }
  }
}
