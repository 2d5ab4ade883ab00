/*
 * Registers PostTipsItemDetailSearchFragment with dagger.android. The module declares a
 * fragment-scoped subcomponent for the search fragment and binds that subcomponent's factory into
 * the injector map keyed by the fragment's class. Injection finds the factory by class and builds
 * a subcomponent per fragment.
 */
package com.dorritor.circle.architecture.ui.tips.detail;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.tips.detail.search.PostTipsItemDetailSearchFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PostTipsTagItemModule_ContributeTagItemDetailSearchFragment$app_release.PostTipsItemDetailSearchFragmentSubcomponent.class)
public abstract class PostTipsTagItemModule_ContributeTagItemDetailSearchFragment$app_release {
  private PostTipsTagItemModule_ContributeTagItemDetailSearchFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(PostTipsItemDetailSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostTipsItemDetailSearchFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent is injection-only and exposes no provision methods. It is reached only
   * through the map entry bound above.
   */
  @Subcomponent
  @FragmentScoped
  public interface PostTipsItemDetailSearchFragmentSubcomponent extends AndroidInjector<PostTipsItemDetailSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostTipsItemDetailSearchFragment> {}
  }

}
