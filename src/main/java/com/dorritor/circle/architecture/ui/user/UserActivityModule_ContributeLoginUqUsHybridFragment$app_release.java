/*
 * Makes LoginUqUsHybridFragment injectable through Dagger's Android support. The module
 * contributes the fragment's subcomponent factory under its class key, and injection creates a
 * fragment-scoped subcomponent from that factory to fill the fragment's members.
 */
package com.dorritor.circle.architecture.ui.user;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.user.login.uqus.LoginUqUsHybridFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserActivityModule_ContributeLoginUqUsHybridFragment$app_release.LoginUqUsHybridFragmentSubcomponent.class)
public abstract class UserActivityModule_ContributeLoginUqUsHybridFragment$app_release {
  private UserActivityModule_ContributeLoginUqUsHybridFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(LoginUqUsHybridFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginUqUsHybridFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface LoginUqUsHybridFragmentSubcomponent extends AndroidInjector<LoginUqUsHybridFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LoginUqUsHybridFragment> {
    }
  }
}
