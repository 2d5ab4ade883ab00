/*
 * Adds a fragment-scoped subcomponent builder for PostTipsTutorialPageFragment to the class-keyed
 * injector map. This lets the dispatching Android injector create a dedicated injector for each
 * page fragment instance and use it to fill its fields.
 */
package com.dorritor.circle.architecture.ui.tips.tutorial;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PostTipsTutorialModule_ContributePostTipsTutorialPageFragment$app_release.PostTipsTutorialPageFragmentSubcomponent.class)
public abstract class PostTipsTutorialModule_ContributePostTipsTutorialPageFragment$app_release {
  /**
   * The private constructor blocks instantiation, because every binding here is abstract.
   */
  private PostTipsTutorialModule_ContributePostTipsTutorialPageFragment$app_release() {}

  /**
   * The map key is the page fragment's class object. Lookup therefore uses the exact runtime
   * class, and a duplicate key anywhere in the graph makes Dagger fail at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(PostTipsTutorialPageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostTipsTutorialPageFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent only extends AndroidInjector, so its sole job is to call inject on the page
   * fragment it was created for.
   */
  @Subcomponent
  @FragmentScoped
  public interface PostTipsTutorialPageFragmentSubcomponent extends
      AndroidInjector<PostTipsTutorialPageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostTipsTutorialPageFragment> {}
  }
}
