/*
 * Contributes an Android injector for DeleteAccountCompleteFragment. The fragment-scoped
 * subcomponent's factory is bound into a map under the fragment's class key, and a dispatching
 * injector uses that key to find the factory and inject a fragment of that class.
 */
package com.dorritor.circle.architecture.ui.setting.delete.complete;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = DeleteAccountCompleteModule_ContributeDeleteAccountCompleteFragment$app_release.DeleteAccountCompleteFragmentSubcomponent.class
)
public abstract class DeleteAccountCompleteModule_ContributeDeleteAccountCompleteFragment$app_release {
  /**
   * The constructor is private because the module is only a holder for abstract binding methods
   * and is never instantiated.
   */
  private DeleteAccountCompleteModule_ContributeDeleteAccountCompleteFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(DeleteAccountCompleteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeleteAccountCompleteFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface DeleteAccountCompleteFragmentSubcomponent extends AndroidInjector<DeleteAccountCompleteFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteAccountCompleteFragment> {
    }
  }
}
