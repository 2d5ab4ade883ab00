/*
 * Registers TipsTagItemDetailFragment with dagger.android. A fragment-scoped subcomponent is
 * declared for it, and the subcomponent's factory enters the injector map under the fragment's
 * class, so injecting that fragment creates its own subcomponent.
 */
package com.dorritor.circle.architecture.ui.tips.detail;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PostTipsTagItemModule_ContributeTagItemDetailFragment.TipsTagItemDetailFragmentSubcomponent.class)
public abstract class PostTipsTagItemModule_ContributeTagItemDetailFragment {
  private PostTipsTagItemModule_ContributeTagItemDetailFragment() {}

  /**
   * TipsTagItemDetailFragment is referenced without an import, so it is resolved from this same
   * package.
   */
  @Binds
  @IntoMap
  @ClassKey(TipsTagItemDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TipsTagItemDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface TipsTagItemDetailFragmentSubcomponent extends AndroidInjector<TipsTagItemDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TipsTagItemDetailFragment> {}
  }

}
