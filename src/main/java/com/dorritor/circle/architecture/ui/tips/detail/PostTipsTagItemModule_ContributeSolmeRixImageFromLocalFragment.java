/*
 * Registers SolmeRixImageFromLocalFragment with dagger.android. Listing the subcomponent in
 * @dagger.Module makes it a child of the installing component, and the binding below places its
 * factory in the injector map under the fragment's class, so injection can find it by the
 * fragment's runtime type.
 */
package com.dorritor.circle.architecture.ui.tips.detail;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.tag.detail.manual.image.SolmeRixImageFromLocalFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Each SolmeRixImageFromLocalFragment injection gets its own fragment-scoped subcomponent.
 */
@dagger.Module(subcomponents = PostTipsTagItemModule_ContributeSolmeRixImageFromLocalFragment.SolmeRixImageFromLocalFragmentSubcomponent.class)
public abstract class PostTipsTagItemModule_ContributeSolmeRixImageFromLocalFragment {
  private PostTipsTagItemModule_ContributeSolmeRixImageFromLocalFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SolmeRixImageFromLocalFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SolmeRixImageFromLocalFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent inherits every binding visible in its parent component, and the scope
   * annotation ties any scoped bindings to one fragment's subcomponent.
   */
  @Subcomponent
  @FragmentScoped
  public interface SolmeRixImageFromLocalFragmentSubcomponent extends AndroidInjector<SolmeRixImageFromLocalFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SolmeRixImageFromLocalFragment> {}
  }

}
