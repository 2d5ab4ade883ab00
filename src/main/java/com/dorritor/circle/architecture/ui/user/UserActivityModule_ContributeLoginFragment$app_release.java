/*
 * Makes LoginFragment injectable through Dagger's Android support. The binding places this
 * fragment's subcomponent factory in a map keyed by LoginFragment.class, and at injection time
 * that factory creates a fragment-scoped subcomponent that injects the fragment.
 */
package com.dorritor.circle.architecture.ui.user;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.user.login.LoginFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserActivityModule_ContributeLoginFragment$app_release.LoginFragmentSubcomponent.class)
public abstract class UserActivityModule_ContributeLoginFragment$app_release {
  private UserActivityModule_ContributeLoginFragment$app_release() {
  }

  /**
   * A second entry under the same class key in the same map would clash, so this key should appear
   * in only one contributing module.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LoginFragment> {
    }
  }
}
