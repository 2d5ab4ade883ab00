/*
 * Lets DeleteUqJpLoginHybridFragment be injected by class lookup. The module declares a
 * fragment-scoped subcomponent, and its factory is bound into Dagger's Android injector map with
 * the fragment's class as the key.
 */
package com.dorritor.circle.architecture.ui.main;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.setting.delete.uqjp.DeleteUqJpLoginHybridFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MainActivityModule_ContributeDeleteUqJpLoginHybridFragment$app_release.DeleteUqJpLoginHybridFragmentSubcomponent.class
)
public abstract class MainActivityModule_ContributeDeleteUqJpLoginHybridFragment$app_release {
  private MainActivityModule_ContributeDeleteUqJpLoginHybridFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(DeleteUqJpLoginHybridFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeleteUqJpLoginHybridFragmentSubcomponent.Factory builder);

  /**
   * Extending AndroidInjector for this one fragment type means the subcomponent can only inject
   * DeleteUqJpLoginHybridFragment instances.
   */
  @Subcomponent
  @FragmentScoped
  public interface DeleteUqJpLoginHybridFragmentSubcomponent extends AndroidInjector<DeleteUqJpLoginHybridFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DeleteUqJpLoginHybridFragment> {
    }
  }
}
