/*
 * Wires DeleteConfirmLoginUqHybridFragment into Dagger's Android injection. A subcomponent for the
 * fragment is declared in the module annotation, and its factory is bound into the class-keyed
 * injector map so the fragment can be injected by looking up its own class.
 */
package com.dorritor.circle.architecture.ui.main;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.setting.delete.uniqlo.DeleteConfirmLoginUqHybridFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MainActivityModule_ContributeDeleteConfirmLoginUqHybridFragment$app_release.DeleteConfirmLoginUqHybridFragmentSubcomponent.class
)
public abstract class MainActivityModule_ContributeDeleteConfirmLoginUqHybridFragment$app_release {
  private MainActivityModule_ContributeDeleteConfirmLoginUqHybridFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(DeleteConfirmLoginUqHybridFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeleteConfirmLoginUqHybridFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface DeleteConfirmLoginUqHybridFragmentSubcomponent extends AndroidInjector<DeleteConfirmLoginUqHybridFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DeleteConfirmLoginUqHybridFragment> {
    }
  }
}
