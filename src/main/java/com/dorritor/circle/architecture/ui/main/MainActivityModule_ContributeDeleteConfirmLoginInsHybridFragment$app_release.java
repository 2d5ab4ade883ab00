/*
 * Registers a per-fragment injector for DeleteConfirmLoginInsHybridFragment with Dagger's Android
 * injector map. The module names its subcomponent in the annotation, and the binding below files
 * that subcomponent's factory under the fragment's class so a dispatching injector can look it up
 * when the fragment asks to be injected.
 */
package com.dorritor.circle.architecture.ui.main;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.setting.delete.instagram.DeleteConfirmLoginInsHybridFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MainActivityModule_ContributeDeleteConfirmLoginInsHybridFragment$app_release.DeleteConfirmLoginInsHybridFragmentSubcomponent.class
)
public abstract class MainActivityModule_ContributeDeleteConfirmLoginInsHybridFragment$app_release {
  private MainActivityModule_ContributeDeleteConfirmLoginInsHybridFragment$app_release() {}

  /**
   * The map key is the fragment's Class object, so only one factory may claim it; a second binding
   * with the same key fails the graph build.
   */
  @Binds
  @IntoMap
  @ClassKey(DeleteConfirmLoginInsHybridFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeleteConfirmLoginInsHybridFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface DeleteConfirmLoginInsHybridFragmentSubcomponent extends AndroidInjector<DeleteConfirmLoginInsHybridFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DeleteConfirmLoginInsHybridFragment> {
    }
  }
}
