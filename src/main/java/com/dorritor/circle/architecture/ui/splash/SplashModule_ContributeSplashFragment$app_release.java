/*
 * Registers SplashFragment with dagger-android by binding its subcomponent factory into the
 * class-keyed injector map, so each SplashFragment can be injected through its own subcomponent.
 */
package com.dorritor.circle.architecture.ui.splash;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.splash.SplashFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = SplashModule_ContributeSplashFragment$app_release.SplashFragmentSubcomponent.class
)
public abstract class SplashModule_ContributeSplashFragment$app_release {
  private SplashModule_ContributeSplashFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(SplashFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashFragmentSubcomponent.Factory builder);

  /**
   * A new subcomponent is created per injected SplashFragment, which bounds the lifetime of
   * FragmentScoped objects to that fragment.
   */
  @Subcomponent
  @FragmentScoped
  public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashFragment> {}
  }
}
