/*
 * Registers PostTipsSolmeRixFragment with dagger.android. The module lists the subcomponent under
 * @dagger.Module so that it becomes a child of whichever component installs this module, and it
 * binds the subcomponent's factory into the injector map keyed by the fragment's class.
 */
package com.dorritor.circle.architecture.ui.tips.detail;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.tips.detail.manual.PostTipsSolmeRixFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Each PostTipsSolmeRixFragment injection gets its own fragment-scoped subcomponent.
 */
@dagger.Module(subcomponents = PostTipsTagItemModule_ContributeSolmeRixFragment.PostTipsSolmeRixFragmentSubcomponent.class)
public abstract class PostTipsTagItemModule_ContributeSolmeRixFragment {
  private PostTipsTagItemModule_ContributeSolmeRixFragment() {}

  /**
   * The parameter type, the subcomponent's nested Factory, is what Dagger must be able to
   * construct. The return type only fixes the value type of the map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PostTipsSolmeRixFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostTipsSolmeRixFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface PostTipsSolmeRixFragmentSubcomponent extends AndroidInjector<PostTipsSolmeRixFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostTipsSolmeRixFragment> {}
  }

}
