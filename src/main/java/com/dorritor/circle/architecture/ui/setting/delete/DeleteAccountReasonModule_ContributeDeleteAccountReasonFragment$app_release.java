/*
 * Registers DeleteAccountReasonFragment with dagger-android. The subcomponent factory is bound
 * into a map keyed by the fragment's class, so a dispatching injector can look up that class at
 * runtime and build a fragment-scoped subcomponent that injects the fragment.
 */
package com.dorritor.circle.architecture.ui.setting.delete;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = DeleteAccountReasonModule_ContributeDeleteAccountReasonFragment$app_release.DeleteAccountReasonFragmentSubcomponent.class
)
public abstract class DeleteAccountReasonModule_ContributeDeleteAccountReasonFragment$app_release {
  /**
   * The private constructor keeps this abstract module from being instantiated, because it only
   * carries binding declarations.
   */
  private DeleteAccountReasonModule_ContributeDeleteAccountReasonFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(DeleteAccountReasonFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeleteAccountReasonFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface DeleteAccountReasonFragmentSubcomponent extends AndroidInjector<DeleteAccountReasonFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteAccountReasonFragment> {
    }
  }
}
