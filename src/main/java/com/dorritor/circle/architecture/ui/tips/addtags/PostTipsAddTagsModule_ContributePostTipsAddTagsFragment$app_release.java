/*
 * Registers PostTipsAddTagsFragment with dagger.android. The module declares a fragment-scoped
 * subcomponent and places that subcomponent's factory in the injector map, keyed by the fragment's
 * class. Injecting the fragment looks up this entry and creates a new subcomponent for that
 * fragment.
 */
package com.dorritor.circle.architecture.ui.tips.addtags;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PostTipsAddTagsModule_ContributePostTipsAddTagsFragment$app_release.PostTipsAddTagsFragmentSubcomponent.class)
public abstract class PostTipsAddTagsModule_ContributePostTipsAddTagsFragment$app_release {
  private PostTipsAddTagsModule_ContributePostTipsAddTagsFragment$app_release() {}

  /**
   * The ClassKey must equal the runtime class of the fragment being injected. With any other key,
   * the map lookup finds no factory for PostTipsAddTagsFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(PostTipsAddTagsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostTipsAddTagsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface PostTipsAddTagsFragmentSubcomponent extends AndroidInjector<PostTipsAddTagsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostTipsAddTagsFragment> {}
  }

}
