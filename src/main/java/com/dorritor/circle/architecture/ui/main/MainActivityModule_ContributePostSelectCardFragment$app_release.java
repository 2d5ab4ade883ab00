/*
 * Makes PostSelectCardFragment injectable through Dagger's Android map. The module declares a
 * subcomponent for the fragment and binds that subcomponent's factory into the injector map, keyed
 * by the fragment's class.
 */
package com.dorritor.circle.architecture.ui.main;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.widget.postselect.PostSelectCardFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MainActivityModule_ContributePostSelectCardFragment$app_release.PostSelectCardFragmentSubcomponent.class
)
public abstract class MainActivityModule_ContributePostSelectCardFragment$app_release {
  private MainActivityModule_ContributePostSelectCardFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(PostSelectCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostSelectCardFragmentSubcomponent.Factory builder);

  /**
   * Each created subcomponent serves one PostSelectCardFragment instance, so FragmentScoped
   * bindings are shared within that fragment and not across fragments.
   */
  @Subcomponent
  @FragmentScoped
  public interface PostSelectCardFragmentSubcomponent extends AndroidInjector<PostSelectCardFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PostSelectCardFragment> {
    }
  }
}
