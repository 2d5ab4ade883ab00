/*
 * Makes DeletePlstLoginHybridFragment injectable through Dagger's Android map. The module declares
 * a subcomponent for the fragment, then binds that subcomponent's factory into the injector map
 * under the fragment's class.
 */
package com.dorritor.circle.architecture.ui.main;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.setting.delete.plst.DeletePlstLoginHybridFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MainActivityModule_ContributeDeletePlstLoginHybridFragment$app_release.DeletePlstLoginHybridFragmentSubcomponent.class
)
public abstract class MainActivityModule_ContributeDeletePlstLoginHybridFragment$app_release {
  private MainActivityModule_ContributeDeletePlstLoginHybridFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(DeletePlstLoginHybridFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeletePlstLoginHybridFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped on the subcomponent ties scoped bindings to one created subcomponent, which
   * exists for a single injected fragment instance.
   */
  @Subcomponent
  @FragmentScoped
  public interface DeletePlstLoginHybridFragmentSubcomponent extends AndroidInjector<DeletePlstLoginHybridFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DeletePlstLoginHybridFragment> {
    }
  }
}
