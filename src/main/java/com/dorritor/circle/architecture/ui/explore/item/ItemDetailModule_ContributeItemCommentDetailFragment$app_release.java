/*
 * Registers ItemCommentDetailFragment with dagger.android. The module installs a subcomponent that
 * can inject that fragment, then binds the subcomponent's factory into a map keyed by the fragment
 * class. A DispatchingAndroidInjector looks up that entry to build a subcomponent whenever such a
 * fragment asks to be injected.
 */
package com.dorritor.circle.architecture.ui.explore.item;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.explore.item.comment.detail.ItemCommentDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ItemDetailModule_ContributeItemCommentDetailFragment$app_release.ItemCommentDetailFragmentSubcomponent.class
)
public abstract class ItemDetailModule_ContributeItemCommentDetailFragment$app_release {
  /**
   * Only declarations live here, so the private constructor keeps the class from being
   * instantiated.
   */
  private ItemDetailModule_ContributeItemCommentDetailFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(ItemCommentDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ItemDetailModule_ContributeItemCommentDetailFragment$app_release.ItemCommentDetailFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface ItemCommentDetailFragmentSubcomponent extends AndroidInjector<ItemCommentDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ItemCommentDetailFragment> {
    }
  }
}
