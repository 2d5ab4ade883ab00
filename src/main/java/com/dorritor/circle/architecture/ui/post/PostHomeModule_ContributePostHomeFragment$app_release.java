/*
 * Registers PostHomeFragment in the map of per-class injector factories: the @Binds @IntoMap
 * method puts PostHomeFragmentSubcomponent.Factory under the key PostHomeFragment.class. That
 * fragment-scoped subcomponent then injects each PostHomeFragment looked up by its class.
 */
package com.dorritor.circle.architecture.ui.post;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PostHomeModule_ContributePostHomeFragment$app_release.PostHomeFragmentSubcomponent.class
)
public abstract class PostHomeModule_ContributePostHomeFragment$app_release {
  private PostHomeModule_ContributePostHomeFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(PostHomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostHomeFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface PostHomeFragmentSubcomponent extends AndroidInjector<PostHomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostHomeFragment> {}
  }
}
