/*
 * Registers ChangeCountryConfirmFragment with dagger-android. The nested subcomponent's factory is
 * bound into a map keyed by the fragment class, and a DispatchingAndroidInjector looks in that map
 * to build a subcomponent for each fragment it injects.
 */
package com.dorritor.circle.architecture.ui.setting.region.dialogConfirm;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ChangeCountryConfirmModule_ContributeChangeCountryConfirmFragment$app_release.ChangeCountryConfirmFragmentSubcomponent.class
)
public abstract class ChangeCountryConfirmModule_ContributeChangeCountryConfirmFragment$app_release {
  /**
   * The private constructor keeps this abstract module from being instantiated, because dagger
   * only reads its annotations.
   */
  private ChangeCountryConfirmModule_ContributeChangeCountryConfirmFragment$app_release() {
  }

  /**
   * The key is the exact class, so a subclass of the fragment would not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeCountryConfirmFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangeCountryConfirmFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped objects live as long as one subcomponent, which means one injected fragment.
   */
  @Subcomponent
  @FragmentScoped
  public interface ChangeCountryConfirmFragmentSubcomponent extends AndroidInjector<ChangeCountryConfirmFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangeCountryConfirmFragment> {}
  }
}
