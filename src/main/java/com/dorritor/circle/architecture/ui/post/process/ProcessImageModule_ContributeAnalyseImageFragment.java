/*
 * Registers ProcessImageFragment with Dagger's Android injection map. The @IntoMap binding keys
 * the fragment class to its subcomponent factory. A DispatchingAndroidInjector can then find that
 * factory and build a fragment-scoped subcomponent that injects the fragment.
 */
package com.dorritor.circle.architecture.ui.post.process;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProcessImageModule_ContributeAnalyseImageFragment.ProcessImageFragmentSubcomponent.class)
public abstract class ProcessImageModule_ContributeAnalyseImageFragment {
  /**
   * Private constructor blocks instantiation; the module declares only abstract bindings and a
   * nested subcomponent.
   */
  private ProcessImageModule_ContributeAnalyseImageFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProcessImageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProcessImageFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent's factory takes the fragment instance itself, so each injection gets its own
   * fragment-scoped graph.
   */
  @FragmentScoped
  @Subcomponent
  public interface ProcessImageFragmentSubcomponent extends AndroidInjector<ProcessImageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProcessImageFragment> {}
  }
}
