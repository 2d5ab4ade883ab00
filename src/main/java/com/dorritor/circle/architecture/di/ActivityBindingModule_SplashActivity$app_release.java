/*
 * Registers the injector for SplashActivity: its subcomponent factory is bound under the
 * activity's class key, and the activity-scoped subcomponent merges SplashModule with
 * DeviceMappingModule. DeviceMappingModule also appears in MainActivity's list, but each
 * subcomponent has its own scoped instances from it.
 */
package com.dorritor.circle.architecture.di;

import com.dorritor.circle.architecture.ui.splash.DeviceMappingModule;
import com.dorritor.circle.architecture.ui.splash.SplashModule;
import com.dorritor.circle.ui.splash.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_SplashActivity$app_release.SplashActivitySubcomponent.class)
public abstract class ActivityBindingModule_SplashActivity$app_release {
  private ActivityBindingModule_SplashActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

  @Subcomponent(modules = {
      SplashModule.class,
      DeviceMappingModule.class,
  })
  @ActivityScoped
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    // create binds the SplashActivity instance into the graph, so both modules can depend on it.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {
    }
  }
}
