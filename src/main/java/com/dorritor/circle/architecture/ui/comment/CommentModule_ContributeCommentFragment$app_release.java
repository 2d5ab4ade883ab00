/*
 * Registers CommentFragment for Dagger's Android injection: the binding puts the subcomponent's
 * factory into a map keyed by CommentFragment.class. The dispatching injector can then find that
 * factory and build a fragment-scoped subcomponent that injects the fragment.
 */
package com.dorritor.circle.architecture.ui.comment;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CommentModule_ContributeCommentFragment$app_release.CommentFragmentSubcomponent.class)
public abstract class CommentModule_ContributeCommentFragment$app_release {
  /**
   * Private constructor: the module is read only for its annotations and cannot be instantiated
   * from outside.
   */
  private CommentModule_ContributeCommentFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(CommentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommentFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface CommentFragmentSubcomponent extends AndroidInjector<CommentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommentFragment> {}
  }
}
