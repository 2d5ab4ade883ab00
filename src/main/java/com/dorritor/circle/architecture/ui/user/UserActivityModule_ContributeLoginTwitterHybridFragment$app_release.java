/*
 * Adds LoginTwitterHybridFragment to Dagger's Android injection map. Its subcomponent factory is
 * stored under the fragment's class. When that fragment is injected, the factory is fetched by
 * class and builds a fragment-scoped subcomponent that supplies the fragment's fields.
 */
package com.dorritor.circle.architecture.ui.user;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.user.login.twitter.webview.LoginTwitterHybridFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserActivityModule_ContributeLoginTwitterHybridFragment$app_release.LoginTwitterHybridFragmentSubcomponent.class)
public abstract class UserActivityModule_ContributeLoginTwitterHybridFragment$app_release {
  private UserActivityModule_ContributeLoginTwitterHybridFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(LoginTwitterHybridFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginTwitterHybridFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface LoginTwitterHybridFragmentSubcomponent extends AndroidInjector<LoginTwitterHybridFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LoginTwitterHybridFragment> {
    }
  }
}
