/*
 * Registers LoginTwFragment for Dagger's Android injection. The nested subcomponent factory is
 * placed in a class-keyed map, and a dispatching injector uses that map to create a
 * fragment-scoped subcomponent for each LoginTwFragment it injects.
 */
package com.dorritor.circle.architecture.ui.user;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.user.login.tw.LoginTwFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserActivityModule_ContributeLoginTwFragment$app_release.LoginTwFragmentSubcomponent.class)
public abstract class UserActivityModule_ContributeLoginTwFragment$app_release {
  /**
   * The class is never instantiated; Dagger reads only its annotations and abstract methods.
   */
  private UserActivityModule_ContributeLoginTwFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(LoginTwFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginTwFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface LoginTwFragmentSubcomponent extends AndroidInjector<LoginTwFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LoginTwFragment> {
    }
  }
}
