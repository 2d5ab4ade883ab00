/*
 * Connects UserActivity to its own injector. The map entry keyed by UserActivity.class points at
 * the nested subcomponent's factory. When that activity is injected, the subcomponent builds it
 * from the user, Instagram login, sign-up, terms-policy and hybrid modules.
 */
package com.dorritor.circle.architecture.di;

import com.dorritor.circle.architecture.ui.hybrid.HybridModule;
import com.dorritor.circle.architecture.ui.terms.TermsPolicyModule;
import com.dorritor.circle.architecture.ui.user.UserActivityModule;
import com.dorritor.circle.architecture.ui.user.login.InstagramLoginModule;
import com.dorritor.circle.architecture.ui.user.signup.SignUpModule;
import com.dorritor.circle.ui.user.UserActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_UserActivity$app_release.UserActivitySubcomponent.class)
public abstract class ActivityBindingModule_UserActivity$app_release {
  /**
   * The private constructor blocks instantiation, since the class only declares abstract bindings.
   */
  private ActivityBindingModule_UserActivity$app_release() {}

  /**
   * Adds the subcomponent factory to the multibound map of injector factories, keyed by
   * UserActivity.class. Dagger rejects a second binding with the same class key.
   */
  @Binds
  @IntoMap
  @ClassKey(UserActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserActivitySubcomponent.Factory factory);

  /**
   * ActivityScoped bindings are shared only within one subcomponent instance, so each UserActivity
   * injection gets its own set.
   */
  @ActivityScoped
  @Subcomponent(modules = {
      UserActivityModule.class,
      InstagramLoginModule.class,
      SignUpModule.class,
      TermsPolicyModule.class,
      HybridModule.class
  })
  public interface UserActivitySubcomponent extends AndroidInjector<UserActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserActivity> {}
  }
}
