/*
 * Registers LoginUqJpHybridFragment with Dagger's Android injection by contributing its
 * subcomponent factory to a map keyed by fragment class. Injection looks up that factory by the
 * fragment's class, builds a fragment-scoped subcomponent, and lets it fill the fragment.
 */
package com.dorritor.circle.architecture.ui.user;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.user.login.uqjp.LoginUqJpHybridFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserActivityModule_ContributeLoginJpUqHybridFragment$app_release.LoginUqJpHybridFragmentSubcomponent.class)
public abstract class UserActivityModule_ContributeLoginJpUqHybridFragment$app_release {
  private UserActivityModule_ContributeLoginJpUqHybridFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(LoginUqJpHybridFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginUqJpHybridFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface LoginUqJpHybridFragmentSubcomponent extends AndroidInjector<LoginUqJpHybridFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LoginUqJpHybridFragment> {
    }
  }
}
