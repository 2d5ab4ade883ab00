/*
 * Adds GlobalAccountPFLoginFragment to the class-keyed map of injector factories that Dagger's
 * Android support consults. When an injector receives a fragment of that class, it uses the bound
 * Factory to create a fragment-scoped subcomponent, which then fills the fragment's members.
 */
package com.dorritor.circle.architecture.ui.user;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.user.login.globalaccountpflogin.GlobalAccountPFLoginFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserActivityModule_ContributeGloablAccountPFLoginFragment$app_release.GlobalAccountPFLoginFragmentSubcomponent.class)
public abstract class UserActivityModule_ContributeGloablAccountPFLoginFragment$app_release {
  private UserActivityModule_ContributeGloablAccountPFLoginFragment$app_release() {
  }

  /**
   * Binds the subcomponent's Factory as a generic AndroidInjector.Factory so it can share one map
   * with the other fragment entries. The key must match the subcomponent's target type.
   */
  @Binds
  @IntoMap
  @ClassKey(GlobalAccountPFLoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GlobalAccountPFLoginFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface GlobalAccountPFLoginFragmentSubcomponent extends AndroidInjector<GlobalAccountPFLoginFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<GlobalAccountPFLoginFragment> {
    }
  }
}
