/*
 * Lets Dagger Android inject EditMyClosetContainerFragment. It contributes a fragment-scoped
 * subcomponent and puts that subcomponent's factory into the injector map under the fragment's
 * class.
 */
package com.dorritor.circle.architecture.ui.match;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.match.edit.EditMyClosetContainerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MatchItModule_ContributeEditMyClosetContainerFragment.EditMyClosetContainerFragmentSubcomponent.class)
public abstract class MatchItModule_ContributeEditMyClosetContainerFragment {
  private MatchItModule_ContributeEditMyClosetContainerFragment() {}

  /**
   * The lookup uses the fragment's exact runtime class, so a subclass of
   * EditMyClosetContainerFragment would not find this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(EditMyClosetContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditMyClosetContainerFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface EditMyClosetContainerFragmentSubcomponent extends AndroidInjector<EditMyClosetContainerFragment> {
    /**
     * Dagger implements this factory; its create method takes the fragment and returns the
     * subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditMyClosetContainerFragment> {}
  }
}
