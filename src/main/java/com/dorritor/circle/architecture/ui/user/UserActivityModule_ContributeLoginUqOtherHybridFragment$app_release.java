/*
 * Connects LoginUqOtherHybridFragment to Dagger's Android injection. The module places the
 * fragment's subcomponent factory in a map keyed by class, and injection of that fragment goes
 * through the factory to a fragment-scoped subcomponent that performs the member injection.
 */
package com.dorritor.circle.architecture.ui.user;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.user.login.uniqlo.LoginUqOtherHybridFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserActivityModule_ContributeLoginUqOtherHybridFragment$app_release.LoginUqOtherHybridFragmentSubcomponent.class)
public abstract class UserActivityModule_ContributeLoginUqOtherHybridFragment$app_release {
  private UserActivityModule_ContributeLoginUqOtherHybridFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(LoginUqOtherHybridFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginUqOtherHybridFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent extends AndroidInjector of exactly this fragment type, so its inject call
   * accepts only LoginUqOtherHybridFragment instances.
   */
  @FragmentScoped
  @Subcomponent
  public interface LoginUqOtherHybridFragmentSubcomponent extends AndroidInjector<LoginUqOtherHybridFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LoginUqOtherHybridFragment> {
    }
  }
}
