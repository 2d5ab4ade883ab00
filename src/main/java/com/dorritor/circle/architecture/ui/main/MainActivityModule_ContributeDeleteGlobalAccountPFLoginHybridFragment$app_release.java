/*
 * Adds DeleteGlobalAccountPFLoginFragment to Dagger's class-keyed map of injector factories. The
 * module declares a fragment-scoped subcomponent, and the binding below stores its factory under
 * the fragment's class for later lookup.
 */
package com.dorritor.circle.architecture.ui.main;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.setting.delete.globalaccountpf.DeleteGlobalAccountPFLoginFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MainActivityModule_ContributeDeleteGlobalAccountPFLoginHybridFragment$app_release.DeleteGlobalAccountPFLoginFragmentSubcomponent.class
)
public abstract class MainActivityModule_ContributeDeleteGlobalAccountPFLoginHybridFragment$app_release {
  private MainActivityModule_ContributeDeleteGlobalAccountPFLoginHybridFragment$app_release() {}

  /**
   * Both the map key and the subcomponent target DeleteGlobalAccountPFLoginFragment; the lookup
   * depends on that class, not on this module's name. If the key named a different class,
   * injecting this fragment would find no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(DeleteGlobalAccountPFLoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeleteGlobalAccountPFLoginFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface DeleteGlobalAccountPFLoginFragmentSubcomponent extends AndroidInjector<DeleteGlobalAccountPFLoginFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DeleteGlobalAccountPFLoginFragment> {
    }
  }
}
