/*
 * Registers a builder for a fragment-scoped subcomponent, keyed by the PostTipsTutorialFragment
 * class. A DispatchingAndroidInjector can then find that builder by the fragment's runtime class
 * and inject the fragment.
 */
package com.dorritor.circle.architecture.ui.tips.tutorial;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PostTipsTutorialModule_ContributePostTipsTutorialFragment$app_release.PostTipsTutorialFragmentSubcomponent.class)
public abstract class PostTipsTutorialModule_ContributePostTipsTutorialFragment$app_release {
  /**
   * The module holds only abstract bindings, so the private constructor keeps it from ever being
   * instantiated.
   */
  private PostTipsTutorialModule_ContributePostTipsTutorialFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(PostTipsTutorialFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostTipsTutorialFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface PostTipsTutorialFragmentSubcomponent extends
      AndroidInjector<PostTipsTutorialFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostTipsTutorialFragment> {}
  }
}
