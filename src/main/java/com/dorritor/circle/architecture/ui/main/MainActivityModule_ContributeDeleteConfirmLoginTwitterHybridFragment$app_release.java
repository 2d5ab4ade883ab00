/*
 * Lets DeleteConfirmLoginTwitterHybridFragment be injected through Dagger's Android map. The
 * declared subcomponent provides an AndroidInjector.Factory, and the @Binds method below adds that
 * factory to a map keyed by the fragment's class, which is how a dispatching injector finds the
 * right subcomponent at runtime.
 */
package com.dorritor.circle.architecture.ui.main;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.setting.delete.twitter.DeleteConfirmLoginTwitterHybridFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MainActivityModule_ContributeDeleteConfirmLoginTwitterHybridFragment$app_release.DeleteConfirmLoginTwitterHybridFragmentSubcomponent.class
)
public abstract class MainActivityModule_ContributeDeleteConfirmLoginTwitterHybridFragment$app_release {
  private MainActivityModule_ContributeDeleteConfirmLoginTwitterHybridFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(DeleteConfirmLoginTwitterHybridFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeleteConfirmLoginTwitterHybridFragmentSubcomponent.Factory builder);

  /**
   * A dispatching injector calls the Factory once per injection, so each fragment instance gets
   * its own subcomponent and anything bound with FragmentScoped inside it lives only that long.
   */
  @Subcomponent
  @FragmentScoped
  public interface DeleteConfirmLoginTwitterHybridFragmentSubcomponent extends AndroidInjector<DeleteConfirmLoginTwitterHybridFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DeleteConfirmLoginTwitterHybridFragment> {
    }
  }
}
