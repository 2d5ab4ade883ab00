/*
 * Registers LoginUqPlstWebViewFragment with Dagger's Android injection. The binding stores its
 * subcomponent factory in a class-keyed map. A dispatching injector finds the factory by the
 * fragment's runtime class and uses it to build a fragment-scoped subcomponent that injects the
 * fragment.
 */
package com.dorritor.circle.architecture.ui.user;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.user.login.plst.LoginUqPlstWebViewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserActivityModule_ContributeLoginUqPlstWebViewFragment$app_release.LoginUqPlstWebViewFragmentSubcomponent.class)
public abstract class UserActivityModule_ContributeLoginUqPlstWebViewFragment$app_release {
  private UserActivityModule_ContributeLoginUqPlstWebViewFragment$app_release() {
  }

  /**
   * The class key must name LoginUqPlstWebViewFragment, the same type the subcomponent injects, or
   * the lookup and the injection would not line up.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginUqPlstWebViewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginUqPlstWebViewFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface LoginUqPlstWebViewFragmentSubcomponent extends AndroidInjector<LoginUqPlstWebViewFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LoginUqPlstWebViewFragment> {
    }
  }
}
