/*
 * Wires LoginInstagramHybridFragment into Dagger's Android injection. The factory of the nested
 * subcomponent is stored in a map under the fragment's class. A dispatching injector looks it up
 * by the fragment's runtime class and uses it to create a fragment-scoped subcomponent, which
 * injects the fragment's members.
 */
package com.dorritor.circle.architecture.ui.user;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.user.login.instagram.webview.LoginInstagramHybridFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserActivityModule_ContributeLoginInstagramHybridFragment$app_release.LoginInstagramHybridFragmentSubcomponent.class)
public abstract class UserActivityModule_ContributeLoginInstagramHybridFragment$app_release {
  private UserActivityModule_ContributeLoginInstagramHybridFragment$app_release() {
  }

  /**
   * The bound Factory is typed with a wildcard so that entries for different fragment types can
   * share one map, and the class key selects the right one.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginInstagramHybridFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginInstagramHybridFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface LoginInstagramHybridFragmentSubcomponent extends AndroidInjector<LoginInstagramHybridFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LoginInstagramHybridFragment> {
    }
  }
}
