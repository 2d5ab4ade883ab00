/*
 * Registers PostTipsLibraryFragment with Dagger's Android injection. The abstract binding puts the
 * subcomponent's factory into a map keyed by the fragment class, so a dispatching injector can
 * look up that class and build a fragment-scoped subcomponent to inject it.
 */
package com.dorritor.circle.architecture.ui.tips.library;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PostTipsLibraryModule_ContributePostTipsLibraryFragment$app_release.PostTipsLibraryFragmentSubcomponent.class)
public abstract class PostTipsLibraryModule_ContributePostTipsLibraryFragment$app_release {
  /**
   * The private constructor keeps this binding-only class from being instantiated.
   */
  private PostTipsLibraryModule_ContributePostTipsLibraryFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(PostTipsLibraryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostTipsLibraryFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface PostTipsLibraryFragmentSubcomponent extends AndroidInjector<PostTipsLibraryFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PostTipsLibraryFragment> {
    }
  }
}
