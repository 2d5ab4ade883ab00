/*
 * Adds an entry keyed by PostDraftFragment.class to the map of AndroidInjector factories and binds
 * it to PostDraftFragmentSubcomponent.Factory. That @FragmentScoped subcomponent then injects a
 * PostDraftFragment when the map lookup for its class succeeds.
 */
package com.dorritor.circle.architecture.ui.post.draft;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PostDraftModule_ContributePostDraftFragment$app_release.PostDraftFragmentSubcomponent.class
)
public abstract class PostDraftModule_ContributePostDraftFragment$app_release {
  private PostDraftModule_ContributePostDraftFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(PostDraftFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostDraftFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface PostDraftFragmentSubcomponent extends AndroidInjector<PostDraftFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostDraftFragment> {}
  }
}
