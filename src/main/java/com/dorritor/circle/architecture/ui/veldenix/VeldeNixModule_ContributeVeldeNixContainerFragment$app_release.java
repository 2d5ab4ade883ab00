/*
 * Declares a module that registers a fragment-scoped subcomponent for SearchContainerFragment. It
 * binds that subcomponent's factory into the class-keyed map of AndroidInjector factories, letting
 * the dispatching injector build an injector when that fragment asks to be injected.
 */
package com.dorritor.circle.architecture.ui.veldenix;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.veldenix.container.SearchContainerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VeldeNixModule_ContributeVeldeNixContainerFragment$app_release.SearchContainerFragmentSubcomponent.class)
public abstract class VeldeNixModule_ContributeVeldeNixContainerFragment$app_release {
  private VeldeNixModule_ContributeVeldeNixContainerFragment$app_release() {
  }

  /**
   * The map key is exactly SearchContainerFragment.class. The dispatching injector looks up the
   * runtime class of the instance, so a subclass would not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchContainerFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface SearchContainerFragmentSubcomponent extends AndroidInjector<SearchContainerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchContainerFragment> {
    }
  }
}
