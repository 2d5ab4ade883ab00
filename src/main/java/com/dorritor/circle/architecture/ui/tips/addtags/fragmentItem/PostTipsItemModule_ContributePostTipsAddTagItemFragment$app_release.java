/*
 * Registers PostTipsAddTagItemFragment with dagger.android. A fragment-scoped subcomponent is
 * declared for it, and the subcomponent's factory is bound into the injector map under the
 * fragment's class. Injecting that fragment finds this factory and builds a subcomponent dedicated
 * to that fragment.
 */
package com.dorritor.circle.architecture.ui.tips.addtags.fragmentItem;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PostTipsItemModule_ContributePostTipsAddTagItemFragment$app_release.PostTipsAddTagItemFragmentSubcomponent.class)
public abstract class PostTipsItemModule_ContributePostTipsAddTagItemFragment$app_release {
  private PostTipsItemModule_ContributePostTipsAddTagItemFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(PostTipsAddTagItemFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostTipsAddTagItemFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface PostTipsAddTagItemFragmentSubcomponent extends AndroidInjector<PostTipsAddTagItemFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostTipsAddTagItemFragment> {}
  }

}
